/*
 * Immutable holder whose two pairs of fields alias the same two arrays, so either naming sees the
 * same bytes.
 */
package unnamed;

/**
 * The shared secret of a key-based pairing request and the bytes to write for it (the encrypted
 * request, followed by the seeker's public key when the secret came from ECDH). The callers read
 * the pair as first/second or as secret/request.
 */
public final class SharedSecretResult {
    public final Object first;
    public final Object second;
    public final Object secret;
    public final Object request;

    /**
     * The arrays are stored as given, not copied. A change to one shows through both fields that
     * refer to it.
     */
    public SharedSecretResult(byte[] sharedSecret, byte[] encryptedRequest) {
        this.first = sharedSecret;
        this.second = encryptedRequest;
        this.secret = sharedSecret;
        this.request = encryptedRequest;
    }
}
