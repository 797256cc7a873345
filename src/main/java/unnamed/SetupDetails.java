/*
 * Immutable pair of values read from a tag before a request; the request is built from both
 * together.
 */
package unnamed;

/**
 * What a tag's beacon-actions characteristic gave before a request: the protocol major version
 * and the one-time nonce that the request's authentication covers.
 */
public final class SetupDetails {
    public final byte protocolVersion;
    /**
     * Each nonce is good for one request, so a new request needs newly read details.
     */
    public final ByteString nonce;

    public SetupDetails(byte protocolVersion, ByteString nonce) {
        this.protocolVersion = protocolVersion;
        this.nonce = nonce;
    }
}
