package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Provides static methods related to common cryptography operations. */
public final class Crypto {
  /** Accepted AES key sizes in bytes. */
  private static final ComponentSet AES_KEY_SIZES = ComponentSet.of(16, 24, 32);

  /** Shared SHA-256 digest; used only under the class lock. */
  private static final MessageDigest SHA256_DIGEST;

  /**
   * The single Mac instance is shared, so hmacSha256 is synchronized.
   */
  private static final Mac HMAC_SHA256;

  static {
    try {
      SHA256_DIGEST = MessageDigest.getInstance("SHA-256");
      SHA256_DIGEST.reset();

      HMAC_SHA256 = Mac.getInstance("HmacSHA256");
    } catch (NoSuchAlgorithmException e) {
      // The message names SHA-256, but a missing HmacSHA256 also ends up here.
      throw new IllegalStateException("System missing SHA-256 implementation.", e);
    }
  }

  /**
   * Decrypts the given bytestring using the given 128/192/256-bit AES key. Decryption is done using
   * the AES/ECB/NoPadding javax.crypto.Cipher.
   *
   * @throws IllegalArgumentException if key is wrong length for AES key or input is not
   *     a multiple of 16 bytes in length
   */
  public static ByteString aesDecryptBlocks(ByteString key, ByteString input) {
    return aesEcbTransform(key, input, Cipher.DECRYPT_MODE);
  }

  /**
   * Encrypts the given bytestring using the given 128/192/256-bit AES key. Encryption is done using
   * the AES/ECB/NoPadding javax.crypto.Cipher.
   *
   * @throws IllegalArgumentException if key is wrong length for AES key or input is not
   *     a multiple of 16 bytes in length
   */
  public static ByteString aesEncryptBlocks(ByteString key, ByteString input) {
    return aesEcbTransform(key, input, Cipher.ENCRYPT_MODE);
  }

  /** Computes and returns the SHA-256 hmac of the given value and key */
  public static synchronized ByteString hmacSha256(ByteString key, ByteString value) {
    // The key is copied into a fresh SecretKeySpec on every call, and HMAC_SHA256.init resets any
    // earlier state.
    SecretKeySpec keySpec = new SecretKeySpec(key.I(), "HmacSHA256");
    try {
      HMAC_SHA256.init(keySpec);
    } catch (InvalidKeyException e) {
      throw new AssertionError(e);
    }
    HMAC_SHA256.update(value.j());
    // doFinal also resets the Mac, so the next call starts clean.
    return ByteString.w(HMAC_SHA256.doFinal());
  }

  /** Same as sha256. */
  public static ByteString hash(ByteString input) {
    return sha256(input);
  }

  /**
   * Computes and returns the SHA-256 hash of the given bytestring.
   */
  public static synchronized ByteString sha256(ByteString input) {
    // synchronized keeps concurrent calls from mixing data in the shared digest, and digest()
    // resets it for the next caller.
    SHA256_DIGEST.update(input.j());
    return ByteString.w(SHA256_DIGEST.digest());
  }

  /**
   * Calls doFinal on the cipher, writing into the given 32-byte output buffer rather than
   * allocating one. The output buffer is rewound before and after the call.
   */
  public static void doFinalInto(
      Cipher cipher,
      ByteBuffer input,
      ByteBuffer output) {
    Preconditions.checkArgument(true);
    // Reject the buffer if it is not array-backed with exactly 32 bytes.
    Preconditions.checkArgument(output.hasArray() && output.array().length == 32);

    try {
      ((Buffer) output).rewind();
      // The first rewind starts the write at index 0, and the second leaves the buffer ready to
      // read the result.
      Preconditions.checkState(cipher.doFinal(input, output) == 32);
      ((Buffer) output).rewind();
    } catch (GeneralSecurityException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * Returns an AES/ECB encrypting cipher that can be reused with
   * {@link Cipher#doFinal(ByteBuffer, ByteBuffer)}.
   */
  public static Cipher newAesEcbEncryptCipher(ByteString key) {
    // The key length must be 16, 24 or 32 bytes.
    Preconditions.checkArgument(AES_KEY_SIZES.contains(key.d()));
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.I(), "AES"));
      return cipher;
    } catch (GeneralSecurityException e) {
      throw new AssertionError(e);
    }
  }

  private static ByteString aesEcbTransform(ByteString key, ByteString input, int opMode) {
    Preconditions.checkArgument(AES_KEY_SIZES.contains(key.d()));
    // NoPadding needs whole 16-byte blocks, so a 20-byte input is rejected here and never reaches
    // the cipher.
    Preconditions.checkArgument(input.d() % 16 == 0);
    try {
      Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
      cipher.init(opMode, new SecretKeySpec(key.I(), "AES"));
      ByteBuffer destinationBuffer = ByteBuffer.allocate(input.d());
      // ECB without padding gives exactly as many bytes out as went in.
      Preconditions.checkState(
          cipher.doFinal(input.j(), destinationBuffer) == input.d());
      ((Buffer) destinationBuffer).rewind();
      return ByteString.v(destinationBuffer);
    } catch (GeneralSecurityException e) {
      throw new AssertionError(e);
    }
  }
}
