/*
 * Helpers for Fast Pair payloads: random filling from one SecureRandom shared by all callers, and
 * AES encryption and decryption through Crypto. Both cipher methods reject any key that is not 16
 * bytes, then copy the arrays into ByteStrings and return the result as a new byte array.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

public final class FastPairSpecUtils {
  public static final int defaultFlags = 0;
  private static final SecureRandom secureRandom = new SecureRandom();

  public static void fillRandom(byte[] buffer) {
    secureRandom.nextBytes(buffer);
  }

  public static byte[] encrypt(byte[] key, byte[] plaintext) throws GeneralSecurityException {
    // Only the key length is checked here; a plaintext of the wrong length is left for Crypto to
    // reject. The exception text shows the actual key length, then 16.
    if (key.length != 16) {
      throw new GeneralSecurityException(String.format(
          "FastPairSpecUtils: encrypt: failed to encrypt message, sharedSecret=%s, message=%s",
          Integer.valueOf(key.length),
          Integer.valueOf(16)));
    }
        return Crypto.aesEncryptBlocks(ByteString.copyFrom(key), ByteString.copyFrom(plaintext)).toByteArray();
  }

  /** Decrypts one 16-byte block with the 16-byte shared secret (AES-128 ECB). */
  public static byte[] decrypt(byte[] key, byte[] encrypted) throws GeneralSecurityException {
    // An 8-byte key fails here with a GeneralSecurityException before Crypto is called.
    if (key.length != 16) {
      throw new GeneralSecurityException(String.format(
          "FastPairSpecUtils: decrypt: failed to decrypt message, sharedSecret=%s, message=%s",
          Integer.valueOf(key.length),
          Integer.valueOf(16)));
    }
    // The key and block are copied into ByteStrings for Crypto, and the result comes back as a
    // fresh byte array.
    return Crypto.aesDecryptBlocks(ByteString.copyFrom(key), ByteString.copyFrom(encrypted)).toByteArray();
  }
}
