// Stand-in for the Play services Nearby byte-array formatter (outside library, not rebuilt here).
package unnamed;

/** Formats byte arrays (addresses, device info) for the options' toString. */
public final class BytesFormatter {
    private BytesFormatter() {
    }

    /** The bytes as uppercase hex pairs joined by colons, e.g. "0A:1B:2C". */
    public static String format(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (byte value : bytes) {
            if (builder.length() > 0) {
                builder.append(':');
            }
            builder.append(String.format("%02X", value & 0xff));
        }
        return builder.toString();
    }
}
