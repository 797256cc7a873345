// Stand-in for the Play services Nearby byte-array hex helper (outside library, not rebuilt here).
package unnamed;

/** Hex text of byte arrays for the options' toString. */
public final class ByteArrayUtils {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private ByteArrayUtils() {
    }

    /** Two lowercase hex digits per byte, no separators. */
    public static String toHexString(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            builder.append(DIGITS[(value >> 4) & 0xf]).append(DIGITS[value & 0xf]);
        }
        return builder.toString();
    }
}
