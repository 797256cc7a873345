/*
 * Holds no state; each track call builds a new FastPairConstantsB from the device and that
 * device's executor field.
 */
package unnamed;

/** Makes the owner's tracking client of a connected tag. */
public final class RingingTracker {
    /** The tracking client over the tag's beacon actions, on the GATT client's executor. */
    public final TrackingClient track(RingingDevice device) {
        return new FastPairConstantsB(device, device.executor);
    }
}
