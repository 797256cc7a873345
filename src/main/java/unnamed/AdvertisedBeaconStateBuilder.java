/*
 * Collects the three fields of AdvertisedBeaconState and refuses to build until all are set. It
 * tracks the two non-int fields in a bitmask and treats a zero batteryLevel as unset.
 */
package unnamed;

public final class AdvertisedBeaconStateBuilder {
    public int batteryLevel;
    private byte unhashedFlags;
    private boolean unwantedTrackingModeEnabled;
    /**
     * Bit 1 is set by setUnhashedFlags and bit 2 by setUnwantedTrackingModeEnabled; build needs
     * both, which is the value 3.
     */
    private byte initializedMask;

    public final AdvertisedBeaconState build() {
        if (this.initializedMask == 3) {
            int i = this.batteryLevel;
            if (i != 0) {
                return new AdvertisedBeaconState(i, this.unhashedFlags, this.unwantedTrackingModeEnabled);
            }
        }
        // Lists every missing field. For example, mask 1 with batteryLevel 0 gives "Missing
        // required properties: batteryLevel unwantedTrackingModeEnabled".
        StringBuilder sb = new StringBuilder();
        if (this.batteryLevel == 0) {
            sb.append(" batteryLevel");
        }
        if ((this.initializedMask & 1) == 0) {
            sb.append(" unhashedFlags");
        }
        if ((this.initializedMask & 2) == 0) {
            sb.append(" unwantedTrackingModeEnabled");
        }
        throw new IllegalStateException("Missing required properties:".concat(sb.toString()));
    }

    public final void setUnhashedFlags(byte b) {
        this.unhashedFlags = b;
        this.initializedMask = (byte) (this.initializedMask | 1);
    }

    public final void setUnwantedTrackingModeEnabled(boolean z) {
        this.unwantedTrackingModeEnabled = z;
        this.initializedMask = (byte) (this.initializedMask | 2);
    }
}
