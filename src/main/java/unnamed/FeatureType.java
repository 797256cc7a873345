/*
 * Maps each feature value to its stored number and back, with UNRECOGNIZED returned for any number
 * it does not know.
 */
package unnamed;

/** App proto enum: a feature a device model declares in the console. */
public enum FeatureType {
    FEATURE_TYPE_UNSPECIFIED(0),
    ACTIVE_NOISE_CANCELLING(1),
    NOT_SUPPORTED_RING(2),
    BATTERY_ALL_THE_TIME(3),
    NO_PERSONALIZED_NAME(4),
    UNRECOGNIZED(-1);

    private final int number;

    FeatureType(int number) {
        this.number = number;
    }

    public final int getNumber() {
        // UNRECOGNIZED holds -1 only as a marker, so asking for its number throws. forNumber(-1)
        // still returns UNRECOGNIZED, and so does forNumber(7).
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The value stored under the number; a number no value has reads as UNRECOGNIZED. */
    public static FeatureType forNumber(int number) {
        for (FeatureType type : values()) {
            if (type.number == number) {
                return type;
            }
        }
        return UNRECOGNIZED;
    }
}
