package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.StringWriter;
import java.nio.ByteOrder;

/** Provides utility methods for interacting with ByteStrings. */
public final class ByteStrings {
  public static final int ZERO = 0;
  /** Read by parsers for the class's initialization only, as ZERO. */
  public static final int defaultLength = ZERO;

  /**
   * Reads a two byte value from the ByteString as a big endian value.
   */
  public static int readBigEndianUnsignedShort(ByteString value) {
    // The two-byte length is checked before conversion; the second check cannot fail once the
    // first passes.
    Preconditions.checkArgument(value.d() == 2);
    byte[] bytes = value.I();
    Preconditions.checkArgument(bytes.length >= 2, "array too small: %s < %s", bytes.length, 2);
    // The high byte is shifted and the low byte masked to unsigned, then the char cast gives 0 to
    // 65535, for example bytes FF 01 give 65281.
    return (char) (short) (bytes[0]
        << 8
        | bytes[1] & 0xff);
  }

  /**
   * Reads a four byte value from the ByteString as a little endian value.
   */
  public static int readLittleEndianInt(ByteString value) {
    if (value.d() != 4) {
      throw new IllegalArgumentException(
          "Unexpected serialized int size (expected 4; got " + value.d() + ")");
    }
    // The ByteBuffer's own order is replaced, so the result is little-endian whatever byte order
    // the buffer starts with.
    return value.j().order(ByteOrder.LITTLE_ENDIAN).getInt();
  }

  /**
   * Reads a two byte value from the ByteString as a little endian value.
   */
  public static short readLittleEndianShort(ByteString value) {
    if (value.d() != 2) {
      throw new IllegalArgumentException(
          "Unexpected serialized short size (expected 2; got " + value.d() + ")");
    }
    return value.j().order(ByteOrder.LITTLE_ENDIAN).getShort();
  }

  /**
   * Returns the given bytes as a ByteString, or the empty ByteString for null or empty input.
   */
  public static ByteString fromBytes(byte[] input) {
    // Null and empty input both map to the shared empty ByteString.
    return (input == null || input.length == 0)
        ? ByteString.d
        : ByteString.w(input);
  }

  /**
   * Returns a ByteString made up of the given integer byte values. Input values must
   * fit within a byte (signed or unsigned).
   */
  public static ByteString fromInts(int... values) {
    byte[] bytes = new byte[values.length];
    for (int i = 0; i < values.length; ++i) {
      // The range -128 to 255 allows signed and unsigned notation, so 255 and -1 both store the
      // byte 0xFF.
      Preconditions.checkArgument(values[i] >= Byte.MIN_VALUE && values[i] <= 0xFF);
      bytes[i] = (byte) values[i];
    }
    return ByteString.w(bytes);
  }

  /** Thirty-two zero bytes, sliced by {@link #zeros}. */
  private static final ByteString ZERO_32_BYTES =
      ByteString.w(
          new byte[32]);

  static {
    // The result is not kept.
    ByteString.z(Preconditions.repeat("FF", 32));
  }

  /**
   * Returns a ByteString consisting of the given number of zero bytes.
   */
  public static ByteString zeros(int length) {
    Preconditions.checkArgument(length >= 0);
    // Lengths above 32 exceed the shared buffer, so zeros is bounded by ZERO_32_BYTES.
    return ZERO_32_BYTES.e(ZERO, length);
  }

  /**
   * Returns a string describing the byte string as a hexadecimal string.
   */
  public static String toHexString(ByteString bytes) {
    HexFormatter hexFormatter = HexFormatter.INSTANCE;
    StringWriter stringWriter = new StringWriter();
    try (OutputStream stream =
             new HexEncodingStream(hexFormatter, stringWriter)) {
      bytes.m(stream);
    } catch (IOException e) {
      // A StringWriter does not throw IOException, so reaching this line is treated as an
      // assertion failure.
      throw new AssertionError(e);
    }
    return stringWriter.toString();
  }
}
