package unnamed;

import java.util.Arrays;

/**
 * Parser of Fast Pair service data. A discoverable advertisement is the 3-byte model id alone;
 * a non-discoverable one is a flags byte followed by fields whose header byte holds the length in
 * the high nibble and the type in the low nibble.
 */
public final class ModelIdParser {

    private ModelIdParser() {
    }

    /** The model id of discoverable service data; empty for non-discoverable data. */
    public static byte[] parseModelId(byte[] serviceData) {
        if (serviceData != null && serviceData.length == 3) {
            return Arrays.copyOf(serviceData, 3);
        }
        return new byte[0];
    }

    /** Same as {@link #parseModelId}: the bytes that come before the flags byte and the fields. */
    public static byte[] parse(byte[] serviceData) {
        return parseModelId(serviceData);
    }

    /**
     * The value of the first field of the given type, or null when the data has no such field.
     * For example type 8 is the capability map and type 11 the group information.
     */
    public static byte[] extractBytes(byte[] serviceData, int type) {
        if (serviceData == null) {
            return null;
        }
        int index = parseModelId(serviceData).length + 1;
        while (index < serviceData.length) {
            int header = serviceData[index] & 0xFF;
            int start = index + 1;
            int end = start + (header >> 4);
            if (end > serviceData.length) {
                return null;
            }
            if ((header & 0xF) == type) {
                return Arrays.copyOfRange(serviceData, start, end);
            }
            index = end;
        }
        return null;
    }
}
