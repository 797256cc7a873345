// Stand-in for protobuf's ByteString (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Immutable sequence of bytes (keys, EIDs, GATT payloads, proto bytes fields). */
public final class ByteString {
    public static final ByteString EMPTY = new ByteString(new byte[0]);
    public static final ByteString d = EMPTY;

    private final byte[] bytes;

    private ByteString(byte[] bytes) {
        this.bytes = bytes;
    }

    public static ByteString copyFrom(byte[] bytes) {
        return new ByteString(bytes.clone());
    }

    public static ByteString copyFrom(byte[] bytes, int offset, int length) {
        // A range that runs past the end is zero-filled here, not rejected, unlike protobuf, which
        // throws IndexOutOfBoundsException: a 4-byte array with offset 2 and length 4 gives four
        // bytes, the last two zero.
        return new ByteString(Arrays.copyOfRange(bytes, offset, offset + length));
    }

    public static ByteString copyFrom(ByteBuffer buffer) {
        byte[] copy = new byte[buffer.remaining()];
        buffer.get(copy);
        return new ByteString(copy);
    }

    public static ByteString copyFromUtf8(String text) {
        return new ByteString(text.getBytes(StandardCharsets.UTF_8));
    }

    public static ByteString w(byte[] bytes) {
        return copyFrom(bytes);
    }

    public static ByteString fromBytes(byte[] bytes) {
        return copyFrom(bytes);
    }

    public static ByteString copyOf(byte[] bytes) {
        return copyFrom(bytes);
    }

    public static ByteString wrap(byte[] bytes) {
        return copyFrom(bytes);
    }

    public static ByteString v(ByteBuffer buffer) {
        return copyFrom(buffer);
    }

    public static ByteString fromBuffer(ByteBuffer buffer) {
        return copyFrom(buffer);
    }

    public static ByteString y(String text) {
        return copyFromUtf8(text);
    }

    /** Bytes given as hexadecimal text, two digits a byte ("0a1B"). */
    public static ByteString fromString(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("Odd number of hex digits: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int high = Character.digit(hex.charAt(2 * i), 16);
            int low = Character.digit(hex.charAt(2 * i + 1), 16);
            if (high < 0 || low < 0) {
                throw new IllegalArgumentException("Not a hex string: " + hex);
            }
            bytes[i] = (byte) (high << 4 | low);
        }
        return new ByteString(bytes);
    }

    public static ByteString z(String hex) {
        return fromString(hex);
    }

    public int size() {
        return bytes.length;
    }

    public int d() {
        return size();
    }

    public boolean isEmpty() {
        return bytes.length == 0;
    }

    public boolean F() {
        return isEmpty();
    }

    public boolean isValidUtf8() {
        try {
            StandardCharsets.UTF_8.newDecoder().onMalformedInput(CodingErrorAction.REPORT)
                    .onUnmappableCharacter(CodingErrorAction.REPORT).decode(ByteBuffer.wrap(bytes));
            return true;
        } catch (CharacterCodingException e) {
            return false;
        }
    }

    public boolean isValid() {
        return isValidUtf8();
    }

    public boolean startsWith(ByteString prefix) {
        return prefix.bytes.length <= bytes.length
                && Arrays.equals(bytes, 0, prefix.bytes.length, prefix.bytes, 0, prefix.bytes.length);
    }

    public boolean G(ByteString prefix) {
        return startsWith(prefix);
    }

    public byte a(int index) {
        return byteAt(index);
    }

    public byte byteAt(int index) {
        return bytes[index];
    }

    public byte[] toByteArray() {
        return bytes.clone();
    }

    public byte[] I() {
        return toByteArray();
    }

    public byte[] C() {
        return toByteArray();
    }

    public ByteBuffer asReadOnlyByteBuffer() {
        return ByteBuffer.wrap(bytes).asReadOnlyBuffer();
    }

    public ByteBuffer j() {
        return asReadOnlyByteBuffer();
    }

    public void writeTo(OutputStream out) throws IOException {
        out.write(bytes);
    }

    public void m(OutputStream out) throws IOException {
        writeTo(out);
    }

    public ByteString substring(int beginIndex) {
        return substring(beginIndex, bytes.length);
    }

    public ByteString substring(int beginIndex, int endIndex) {
        if (beginIndex < 0 || endIndex > bytes.length || beginIndex > endIndex) {
            throw new IndexOutOfBoundsException(
                    "Beginning index: " + beginIndex + ", end index: " + endIndex + ", size: " + bytes.length);
        }
        return new ByteString(Arrays.copyOfRange(bytes, beginIndex, endIndex));
    }

    public ByteString A(int beginIndex) {
        return substring(beginIndex);
    }

    public ByteString e(int beginIndex, int endIndex) {
        return substring(beginIndex, endIndex);
    }

    public ByteString t(ByteString other) {
        return concat(other);
    }

    public ByteString concat(ByteString other) {
        byte[] joined = Arrays.copyOf(bytes, bytes.length + other.bytes.length);
        System.arraycopy(other.bytes, 0, joined, bytes.length, other.bytes.length);
        return new ByteString(joined);
    }

    public String toStringUtf8() {
        return new String(bytes, StandardCharsets.UTF_8);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ByteString && Arrays.equals(bytes, ((ByteString) other).bytes);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode seeds the hash with 1, while protobuf seeds it with the size, so the
        // numbers differ from protobuf's, though equal contents still hash alike.
        return Arrays.hashCode(bytes);
    }

    @Override
    public String toString() {
        // Contents here are every byte in hex, where protobuf prints the bytes as escaped text and
        // cuts long values short.
        StringBuilder hex = new StringBuilder();
        for (byte b : bytes) {
            hex.append(String.format("%02x", b & 0xFF));
        }
        return "<ByteString@" + Integer.toHexString(System.identityHashCode(this)) + " size=" + bytes.length
                + " contents=\"" + hex + "\">";
    }
}
