// Stand-in for Guava's Hashing hash functions (outside library, not rebuilt here).
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** A message-digest hash function; hash() gives the digest of the bytes. */
public final class HashFunctions {
    public static final HashFunctions SHA256 = new HashFunctions("SHA-256");

    private final String algorithm;

    private HashFunctions(String algorithm) {
        this.algorithm = algorithm;
    }

    public Code hash(byte[] input) {
        try {
            return new Code(MessageDigest.getInstance(algorithm).digest(input));
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError(e);
        }
    }

    /** A hash value. */
    public static final class Code {
        private final byte[] bytes;

        Code(byte[] bytes) {
            this.bytes = bytes;
        }

        public byte[] asBytes() {
            return bytes.clone();
        }
    }
}
