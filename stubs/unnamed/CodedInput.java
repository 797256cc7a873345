// Stand-in for protobuf's CodedInputStream (outside library, not rebuilt here).
package unnamed;

/** Reads protobuf wire-format values from a byte array; malformed input raises ProtoParseException. */
final class CodedInput {
    private final byte[] buffer;
    private int position;
    private final int limit;

    CodedInput(byte[] buffer) {
        this.buffer = buffer;
        this.limit = buffer.length;
    }

    boolean isAtEnd() {
        return position >= limit;
    }

    /**
     * At the end of input this throws, unlike protobuf's readTag, which returns 0 there.
     */
    int readTag() {
        long tag = readVarint64();
        if ((tag >>> 3) == 0) {
            throw new ProtoParseException("Protocol message contained an invalid tag (zero).");
        }
        return (int) tag;
    }

    private byte readRawByte() {
        if (position >= limit) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        return buffer[position++];
    }

    long readVarint64() {
        long result = 0;
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = readRawByte();
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        throw new ProtoParseException("Protocol message contained a malformed varint.");
    }

    int readFixed32() {
        int result = 0;
        for (int i = 0; i < 4; i++) {
            result |= (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    long readFixed64() {
        long result = 0;
        for (int i = 0; i < 8; i++) {
            result |= (long) (readRawByte() & 0xFF) << (8 * i);
        }
        return result;
    }

    byte[] readLengthDelimited() {
        long length = readVarint64();
        if (length < 0 || length > limit - position) {
            throw new ProtoParseException("While parsing a protocol message, the input ended unexpectedly.");
        }
        byte[] bytes = new byte[(int) length];
        System.arraycopy(buffer, position, bytes, 0, bytes.length);
        position += bytes.length;
        return bytes;
    }

    /** Skips the value of a field with the given wire type. */
    void skipField(int wireType) {
        // Group wire types 3 and 4 throw here, while protobuf's skipField skips a group and stops
        // at an end-group tag.
        switch (wireType) {
            case 0:
                readVarint64();
                return;
            case 1:
                readFixed64();
                return;
            case 2:
                readLengthDelimited();
                return;
            case 5:
                readFixed32();
                return;
            default:
                throw new ProtoParseException("Protocol message tag had invalid wire type " + wireType + ".");
        }
    }
}
