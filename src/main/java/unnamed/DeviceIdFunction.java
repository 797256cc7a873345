/*
 * Each apply passes its input to DeviceId.commit, so the chain's value reaches the next step
 * unchanged, only delayed by the 500 ms pause.
 */
package unnamed;

/**
 * A step of the non-owner ringing chain through the test's DeviceId (kind 15): waits until the
 * tag has settled after the step before, then passes that step's result on.
 */
public final class DeviceIdFunction implements Function2 {
    private final DeviceId deviceId;

    public DeviceIdFunction(DeviceId deviceId, int kind) {
        this.deviceId = deviceId;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        return deviceId.commit(input);
    }
}
