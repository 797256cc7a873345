/*
 * Service data has no length prefix. parseModelId infers whether the first three bytes are a model
 * id from which starting offset lets the length nibbles chain exactly to the end. extractBytes
 * reuses that answer to find where the fields start.
 */
package unnamed;

import java.util.Arrays;

/**
 * Parser of Fast Pair service data. A discoverable advertisement is the 3-byte model id, alone or
 * followed by a flags byte and fields (capability map, group information); a non-discoverable one
 * is a flags byte followed by fields. A field's header byte holds the length in the high nibble
 * and the type in the low nibble.
 */
public final class ModelIdParser {

    private ModelIdParser() {
    }

    /**
     * The model id of discoverable service data; empty for non-discoverable data. Longer data
     * holds a model id when its fields line up to the end only after the model id and flags byte,
     * not right after a leading flags byte.
     */
    public static byte[] parseModelId(byte[] serviceData) {
        // Exactly 3 bytes always count as a model id and 4 never do; for {0x00, 0x40, 0x00, 0x00,
        // 0x00} the fields fit from index 4 but not from 1 (1 + 1 + 4 = 6), so {0x00, 0x40, 0x00}
        // is returned.
        if (serviceData != null && (serviceData.length == 3
                || (serviceData.length > 4 && fieldsEndAt(serviceData, 4) && !fieldsEndAt(serviceData, 1)))) {
            return Arrays.copyOf(serviceData, 3);
        }
        return new byte[0];
    }

    /** True when the fields starting at the index run exactly to the end of the data. */
    private static boolean fieldsEndAt(byte[] serviceData, int index) {
        while (index < serviceData.length) {
            // Each header skips itself plus 0 to 15 value bytes; a field that overshoots leaves
            // index past the length, giving false.
            index += 1 + ((serviceData[index] & 0xFF) >> 4);
        }
        return index == serviceData.length;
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
        // Fields start one byte after the model id, or at 1 without one, skipping the flags byte;
        // for 3-byte data index is 4, already past the end, so the result is null.
        int index = parseModelId(serviceData).length + 1;
        while (index < serviceData.length) {
            int header = serviceData[index] & 0xFF;
            int start = index + 1;
            int end = start + (header >> 4);
            // A truncated field stops the search with null rather than a short copy.
            if (end > serviceData.length) {
                return null;
            }
            // Only the first matching field is returned; a zero-length one gives an empty array,
            // not null.
            if ((header & 0xF) == type) {
                return Arrays.copyOfRange(serviceData, start, end);
            }
            index = end;
        }
        return null;
    }
}
