/*
 * An immutable value holding an advertised beacon's battery-level code, its decoded flag byte and
 * whether unwanted-tracking mode is on, normally built through AdvertisedBeaconStateBuilder.
 */
package unnamed;

public final class AdvertisedBeaconState {
    public final boolean unwantedTrackingModeEnabled;
    /**
     * Codes 1 to 4 print as UNKNOWN, NORMAL, LOW and CRITICAL; 0 means unset and makes equals
     * throw.
     */
    private final int batteryLevel;
    private final byte unhashedFlags;

    public AdvertisedBeaconState(int i, byte b, boolean z) {
        this.batteryLevel = i;
        this.unhashedFlags = b;
        this.unwantedTrackingModeEnabled = z;
    }

    public static AdvertisedBeaconStateBuilder builder() {
        AdvertisedBeaconStateBuilder advertisedBeaconStateBuilder = new AdvertisedBeaconStateBuilder();
        advertisedBeaconStateBuilder.setUnhashedFlags((byte) 0);
        return advertisedBeaconStateBuilder;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AdvertisedBeaconState) {
            AdvertisedBeaconState advertisedBeaconState = (AdvertisedBeaconState) obj;
            int i = this.batteryLevel;
            int i2 = advertisedBeaconState.batteryLevel;
            // A zero batteryLevel reaches throw null and raises NullPointerException; the builder
            // never produces zero.
            if (i != 0) {
                return i == i2 && this.unhashedFlags == advertisedBeaconState.unhashedFlags && this.unwantedTrackingModeEnabled == advertisedBeaconState.unwantedTrackingModeEnabled;
            }
            throw null;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int i = this.batteryLevel;
        CommonUtils.checkValid(i);
        // 1231 and 1237 are the values Boolean.hashCode uses for true and false.
        int i2 = true != this.unwantedTrackingModeEnabled ? 1237 : 1231;
        // Mixes the three fields in declaration order with the multiplier 1000003, so objects
        // equal under equals hash alike.
        return ((((i ^ 1000003) * 1000003) ^ this.unhashedFlags) * 1000003) ^ i2;
    }

    @Override
    public final String toString() {
        String str;
        int i = this.batteryLevel;
        if (i != 1) {
            // For example, 3 prints LOW; any code outside 1 to 4 prints the text null.
            str = i != 2 ? i != 3 ? i != 4 ? "null" : "CRITICAL" : "LOW" : "NORMAL";
        } else {
            str = "UNKNOWN";
        }
        return "AdvertisedBeaconState{batteryLevel=" + str + ", unhashedFlags=" + this.unhashedFlags + ", unwantedTrackingModeEnabled=" + this.unwantedTrackingModeEnabled + "}";
    }

    /**
     * Always throws, so instances exist only through the three-argument constructor.
     */
    public AdvertisedBeaconState() {
        throw null;
    }
}
