// Stand-in for the Play services FIDO registration transport mode (outside library, not rebuilt here).
package unnamed;

/**
 * Which transports a FIDO registration may use, parcelled as its int value.
 */
public enum TransportMode {
    ALL(0),
    HYBRID_ONLY(1),
    INTERNAL_ONLY(2),
    SECURITY_KEY_ONLY(3);

    public final int value;

    TransportMode(int value) {
        this.value = value;
    }

    /** Returns the mode with the given value; an unknown value throws IllegalArgumentException. */
    public static TransportMode fromValue(int value) {
        for (TransportMode mode : values()) {
            if (mode.value == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException("Unknown transport mode " + value);
    }
}
