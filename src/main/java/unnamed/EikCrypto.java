/*
 * Stateless helper that produces the set-EIK value as header, then authentication, then
 * ciphertext. The EIK is encrypted with only the first 16 bytes of the account key, while the HMAC
 * uses the whole key.
 */
package unnamed;

/**
 * Builds the value written to a tag's beacon-actions characteristic to set an EIK: data id,
 * length, an 8-byte one-time authentication and the EIK encrypted with the account key.
 */
public final class EikCrypto {
    private static final int AUTH_LENGTH = 8;

    private EikCrypto() {
    }

    /**
     * The authentication is the start of HMAC-SHA256 under the account key over the protocol
     * version, the nonce, the data id, the length and the additional data.
     */
    public static ByteString computeEik(SetupDetails details, ByteString eik, ByteString additionalData,
            ByteString accountKey, KeyEntry entry) {
        ByteString payload = Crypto.aesEncryptBlocks(accountKey.substring(0, 16), eik);
        // Length counts the authentication plus the ciphertext; e.g. a 32-byte ciphertext gives
        // 40. It is narrowed to one byte.
        byte length = (byte) (AUTH_LENGTH + payload.size());
        ByteString header = ByteString.copyFrom(new byte[] {entry.dataId, length});
        // The protocol version and the nonce are authenticated but not sent, since they come from
        // the tag's own read.
        ByteString authInput = ByteString.copyFrom(new byte[] {details.protocolVersion})
            .concat(details.nonce).concat(header).concat(additionalData);
        ByteString auth = Crypto.hmacSha256(accountKey, authInput).substring(0, AUTH_LENGTH);
        return header.concat(auth).concat(payload);
    }
}
