/*
 * Shared static tables with no instances: hexDigits maps a nibble 0 to 15 to its lowercase digit,
 * and enumNames starts empty.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * What the Fast Pair event logger writes values with: the hex digits for byte values and, per
 * {@link LogKey} of enum values, the names of the enum's numbers.
 */
public final class LogValues {
    public static final char[] hexDigits = "0123456789abcdef".toCharArray();
    public static final Map enumNames = new HashMap();

    private LogValues() {
    }
}
