/*
 * Enum pairing each connection state with its byte code, read through the public value field.
 */
package unnamed;

/**
 * Byte codes matched by getKeyState; a byte with no match maps to UNKNOWN.
 */
public enum ConnectionState2 {
    UNKNOWN((byte)0),
    DEFAULT((byte)4),
    NOT_CONNECTED((byte)5),
    CONNECTED((byte)6);

    public final byte value;

    ConnectionState2(byte value) {
        this.value = value;
    }
}
