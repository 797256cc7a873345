package unnamed;

/** Provides utility methods for Eddystone hashing. */
public final class EddystoneHashing {
  public static final int ZERO = 0;

  static {
    // The result is not kept.
    ByteString.y("eddystoneringing");
  }

  /**
   * Returns the first 8 bytes of the SHA256 of the input followed by the byte 0x03.
   */
  public static ByteString truncatedSha256(ByteString input) {
    // The hash covers the input with 0x03 appended, and only bytes 0 to 7 of the 32-byte digest
    // are kept.
    return Crypto.sha256(input.t(ByteString.z("03"))).e(
        ZERO,
        8);
  }

  /**
   * The unwanted-tracking-protection key of an EIK, which is the truncated SHA256 above.
   */
  public static ByteString deriveKey(ByteString eik) {
    return truncatedSha256(eik);
  }
}
