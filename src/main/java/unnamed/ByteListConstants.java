/*
 * Holds a list of the bytes 4, 5 and 6, built once when the class loads.
 */
package unnamed;

public final class ByteListConstants {
  public static final ImmutableList<Byte> sampleBytes;

  static {
    Byte first = Byte.valueOf((byte) 0x4);
    sampleBytes = ImmutableList.of(first, Byte.valueOf((byte) 0x5), Byte.valueOf((byte) 0x6));
    ImmutableList.of(first);
  }
}
