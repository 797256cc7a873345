/*
 * Immutable pairing of a tag's protocol result with its version; both are required, and the
 * result's data is exposed directly.
 */
package unnamed;

/** A tag's answer to a beacon action with the protocol version it came under. */
public final class EddystoneParams {
    public final ProtocolResult result;
    public final ProtocolVersion protocolMajorVersion;
    /** The answer's data; the steps read it under three names. */
    public final ByteString payload;
    public final ByteString data;
    public final ByteString rawData;

    public EddystoneParams(ProtocolResult result, ProtocolVersion protocolMajorVersion) {
        // A null fails here at once rather than later, when a step reads payload, data or rawData.
        if (result == null) {
            throw new NullPointerException("Null result");
        }
        if (protocolMajorVersion == null) {
            throw new NullPointerException("Null protocolMajorVersion");
        }
        this.result = result;
        this.protocolMajorVersion = protocolMajorVersion;
        // All three fields refer to the same ByteString, the result's data.
        this.payload = result.data;
        this.data = result.data;
        this.rawData = result.data;
    }
}
