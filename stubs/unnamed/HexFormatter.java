// Stand-in for Guava's BaseEncoding.base16() (outside library, not rebuilt here).
package unnamed;

/**
 * Base16 codec: encodes bytes as upper-case hex pairs and decodes them back. The static fields
 * are the shared instances under the names callers use; i, j, e and g are encode, decode,
 * upperCase and withSeparator(":", 2) (the Bluetooth address form) under other names.
 */
public final class HexFormatter {
    private static final char[] UPPER = "0123456789ABCDEF".toCharArray();

    public static final HexFormatter INSTANCE = new HexFormatter(UPPER);
    public static final HexFormatter DEFAULT = INSTANCE;
    public static final HexFormatter instance = INSTANCE;
    public static final HexFormatter hex = INSTANCE;
    public static final HexFormatter KEY_FORMATTER = INSTANCE;
    public static final HexFormatter EVENT_FORMATTER = INSTANCE;
    public static final HexFormatter keyFormat = INSTANCE;
    public static final HexFormatter serviceDataFormat = INSTANCE;
    public static final HexFormatter d = INSTANCE;
    public static final HexFormatter f = INSTANCE;

    private final char[] digits;
    /** Written between byte pairs and skipped when decoding; 0 for none. */
    private final char separator;

    private HexFormatter(char[] digits) {
        this(digits, (char) 0);
    }

    private HexFormatter(char[] digits, char separator) {
        this.digits = digits;
        this.separator = separator;
    }

    /** Makes sure the shared instances are set up; returns this formatter. */
    public HexFormatter load() {
        return this;
    }

    /** Two hex digits per byte, high nibble first. */
    public String encode(byte[] bytes) {
        StringBuilder builder = new StringBuilder(bytes.length * 3);
        for (byte b : bytes) {
            if (separator != 0 && builder.length() > 0) {
                builder.append(separator);
            }
            builder.append(digits[(b >> 4) & 0xF]).append(digits[b & 0xF]);
        }
        return builder.toString();
    }

    /** Same as encode. */
    public String format(byte[] bytes) {
        return encode(bytes);
    }

    /** Same as encode. */
    public String toHex(byte[] bytes) {
        return encode(bytes);
    }

    /** Same as encode. */
    public String i(byte[] bytes) {
        return encode(bytes);
    }

    /**
     * The bytes of a string of hex pairs in this formatter's case; IllegalArgumentException for
     * an odd length or any other character.
     */
    public byte[] decode(CharSequence chars) {
        if (separator != 0) {
            chars = chars.toString().replace(String.valueOf(separator), "");
        }
        if (chars.length() % 2 != 0) {
            throw new IllegalArgumentException("Invalid input length " + chars.length());
        }
        byte[] bytes = new byte[chars.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) ((digit(chars.charAt(2 * i)) << 4) | digit(chars.charAt(2 * i + 1)));
        }
        return bytes;
    }

    /** Same as decode. */
    public byte[] j(CharSequence chars) {
        return decode(chars);
    }

    private int digit(char c) {
        for (int i = 0; i < digits.length; i++) {
            if (digits[i] == c) {
                return i;
            }
        }
        throw new IllegalArgumentException("Unrecognized character: " + c);
    }

    /** This codec with upper-case digits. */
    public HexFormatter e() {
        return this;
    }

    /** This codec with ':' between byte pairs, as in "AA:BB:CC"; decoding skips the separators. */
    public HexFormatter g() {
        return new HexFormatter(digits, ':');
    }

    /** Writes the hex of the bytes written to it into the writer. */
    void encodeTo(int b, java.io.Writer writer) throws java.io.IOException {
        // No separator is ever written here, even by a g() instance; Guava's separated encodings
        // also put separators into an encoding stream.
        writer.write(digits[(b >> 4) & 0xF]);
        writer.write(digits[b & 0xF]);
    }
}
