/*
 * Static helpers only; the private constructor keeps the class from being instantiated.
 */
package unnamed;

/** Formatting of flag bytes for log lines. */
public final class FormatUtils {

    private FormatUtils() {
    }

    /** A binary string left-padded with zeros to eight digits, for example "101" as "00000101". */
    public static String describeFlags2(String binary) {
        // %8s right-aligns the input in eight places with spaces, which become zeros; longer input
        // is not cut.
        return String.format("%8s", binary).replace(' ', '0');
    }
}
