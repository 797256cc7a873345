// Stand-in for protobuf's CodedOutputStream (outside library, not rebuilt here).
package unnamed;

import java.io.IOException;
import java.util.Arrays;

/** Writes protobuf wire-format values (tags, varints, fixed32/64, length-delimited) to a byte array. */
public final class CodedOutput {
    private byte[] buffer;
    private int position;
    private final boolean growable;

    private CodedOutput(byte[] buffer, boolean growable) {
        this.buffer = buffer;
        this.growable = growable;
    }

    /** An output that writes into the given array and fails when it runs out of space. */
    public static CodedOutput newInstance(byte[] bytes) {
        return new CodedOutput(bytes, false);
    }

    static CodedOutput growable() {
        return new CodedOutput(new byte[64], true);
    }

    private void ensure(int count) throws IOException {
        if (position + count <= buffer.length) {
            return;
        }
        if (!growable) {
            // Throws a plain IOException, where protobuf throws its OutOfSpaceException subclass.
            throw new IOException("CodedOutput is out of space: position " + position + ", length "
                    + buffer.length + ", writing " + count);
        }
        buffer = Arrays.copyOf(buffer, Math.max(buffer.length * 2, position + count));
    }

    public void writeRawByte(int value) throws IOException {
        ensure(1);
        buffer[position++] = (byte) value;
    }

    public void writeRawBytes(byte[] bytes) throws IOException {
        ensure(bytes.length);
        System.arraycopy(bytes, 0, buffer, position, bytes.length);
        position += bytes.length;
    }

    public void writeTag(int fieldNumber, int wireType) throws IOException {
        writeVarint64((long) (fieldNumber << 3 | wireType));
    }

    public void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0) {
            writeRawByte((int) (value & 0x7F) | 0x80);
            value >>>= 7;
        }
        writeRawByte((int) value);
    }

    public void writeFixed32(int value) throws IOException {
        for (int i = 0; i < 4; i++) {
            writeRawByte(value >>> (8 * i));
        }
    }

    public void writeFixed64(long value) throws IOException {
        for (int i = 0; i < 8; i++) {
            writeRawByte((int) (value >>> (8 * i)));
        }
    }

    /** A length prefix followed by the bytes. */
    public void writeLengthDelimited(byte[] bytes) throws IOException {
        writeVarint64(bytes.length);
        writeRawBytes(bytes);
    }

    byte[] toByteArray() {
        return Arrays.copyOf(buffer, position);
    }
}
