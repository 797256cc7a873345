/*
 * Picks one of two DeviceId pauses by the kind fixed at construction. Both complete with null
 * after the 500 ms delay. Any other kind throws when call runs, not when the object is built.
 */
package unnamed;

/** Waits until the tag has settled before a step, through the test's DeviceId (kinds 11 and 12). */
public final class DeviceIdCallable implements ResultCallback {
    private final DeviceId deviceId;
    private final int kind;

    public DeviceIdCallable(DeviceId deviceId, int kind) {
        this.deviceId = deviceId;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture call() {
        switch (kind) {
            case 11:
                return deviceId.start();
            case 12:
                return deviceId.prepare();
            default:
                throw new IllegalStateException("Unknown pause kind " + kind);
        }
    }
}
