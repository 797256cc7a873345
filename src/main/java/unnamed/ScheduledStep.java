/*
 * Builds the future that a tag wait task runs when its wait ends. Both kinds provision the
 * Eddystone config with the device's account key, its address if present and a key resolved from
 * the default account key. Only the way the outcome is judged differs by kind.
 */
package unnamed;

/**
 * The step a tag wait task schedules for the end of its wait, chosen by kind. Kind 3 (auto reset)
 * provisions with the account key of the pairing made before the wait, which the tag must have
 * cleared by then, so the provisioning must be rejected: the validator reports the tag's refusal
 * (a BLE failure) as a ValidationException caused by it. Kind 4 (delayed provisioning) provisions
 * with it, which the tag must still accept, and keeps the provisioned config for the cleanup.
 */
public final class ScheduledStep implements ResultCallback {
    private final Object owner;
    private final DeviceData deviceData;
    private final int kind;

    public ScheduledStep(Object owner, Object deviceData, int kind, Object unused) {
        this.owner = owner;
        this.deviceData = (DeviceData) deviceData;
        this.kind = kind;
    }

    @Override
    public ListenableFuture call() {
        OptionalValue address = OptionalValue.g(deviceData.address);
        if (kind == 3) {
            AutoResetWaitTask task = (AutoResetWaitTask) owner;
            // This key comes from a new DeviceId built with null arguments, not from the task's
            // uiHelper as in kind 4.
            ByteString key = new DeviceId((Object) null, (Object) null).resolve(SpotValidationTask.DEFAULT_ACCOUNT_KEY);
            // A successful provisioning becomes a ValidationException, and a BleException becomes
            // a null result, which counts as passed. A ValidationException passes only when its
            // cause is a BleException. The exception made just above has no cause, so it still
            // fails the future.
            return FluentFuture.from(task.context.provisionEddystone(deviceData.accountKey, address, key))
                .transformAsync(config -> DeviceTypeValues.failedFuture(
                    new ValidationException("Provisioning not rejected after auto reset")), DirectExecutor.INSTANCE)
                .catching(BleException.class, (Callback2) failure -> null, DirectExecutor.INSTANCE)
                .catchingAsync(ValidationException.class, (Function2) failure ->
                    ((Throwable) failure).getCause() instanceof BleException
                        ? CompletedFuture.NULL : DeviceTypeValues.failedFuture((Throwable) failure),
                    DirectExecutor.INSTANCE);
        }
        // Every kind other than 3 takes this path, so the owner must then be a
        // DelayedProvisioningWaitTask or the cast throws.
        DelayedProvisioningWaitTask task = (DelayedProvisioningWaitTask) owner;
        ByteString key = task.uiHelper.resolve(SpotValidationTask.DEFAULT_ACCOUNT_KEY);
        // ActionFunction kind 11 receives the provisioned config. A failed provisioning skips it
        // and fails the returned future.
        return FluentFuture.from(task.context.provisionEddystone(deviceData.accountKey, address, key))
            .transform(new ActionFunction(task, 11), DirectExecutor.INSTANCE);
    }
}
