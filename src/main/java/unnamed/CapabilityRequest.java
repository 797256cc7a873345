/*
 * A CapabilityChecker whose kind picks one of two requests on the given keys: kind 0 requests the
 * right device component, and any other kind requests value 60 and maps the result.
 */
package unnamed;

public final class CapabilityRequest implements CapabilityChecker {
    private final int kind;

    public CapabilityRequest(int kind) {
        this.kind = kind;
    }

    @Override
    public final ListenableFuture checkCapability(FileSnapshotKeys keys) {
        if (kind == 0) {
            ConnectionLogger localConnectionLogger = ValidatorImpl.LOGGER;
            return keys.requestComponent(DeviceComponent.DEVICE_COMPONENT_RIGHT);
        }
        ConnectionLogger localConnectionLogger = ValidatorImpl.LOGGER;
        // Maps a success with ResultMapper 13 and turns only a BleException into a value through
        // FailureMapper 18; failures of any other type still fail the returned future.
        return FluentFuture.from(keys.requestValue( 60)).transform(
                new ResultMapper(13),
                DirectExecutor.INSTANCE).catching(
                        BleException.class,
                        new FailureMapper(18),
                DirectExecutor.INSTANCE);
    }
}
