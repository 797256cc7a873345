/*
 * Both the unrecognized and the default enum number are -1.
 */
package unnamed;

/** Number stored for a proto enum field whose value is UNRECOGNIZED (enums kept as ints). */
public final class EnumValues {
    private EnumValues() {}

    public static int unrecognized() {
        return -1;
    }

    public static int defaultValue() {
        return unrecognized();
    }
}
