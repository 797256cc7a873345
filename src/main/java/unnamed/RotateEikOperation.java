/*
 * A provisioning step that rotates the EIK to newEik using the current Account Key and EIK, then
 * checks the outcome.
 */
package unnamed;

public final class RotateEikOperation implements ProvisionStep {
    public final ValidatorImpl validator;
    public final ProvisionData provisionData;
    public final ByteString newEik;
    public final int variant;
    public final ComponentFilter filter;

    public RotateEikOperation(final ValidatorImpl validator, final ProvisionData provisionData, final ByteString newEik, final int variant, final ComponentFilter filter) {
        this.validator = validator;
        this.provisionData = provisionData;
        this.newEik = newEik;
        this.variant = variant;
        this.filter = filter;
    }

    @Override
    public final ListenableFuture execute(final TrackingClient trackingClient) {
        final String hexString = ByteStrings.toHexString(this.newEik);
        final ValidatorImpl validator = this.validator;
        validator.callback.reportSuccess("Rotating EIK to ".concat(String.valueOf(hexString)));
        final ProvisionData provisionData = this.provisionData;
        // MultiTaskFunction combines the reply with provisionData and newEik, and
        // EikRotationCallback checks the result. A BleException from any of these stages goes to
        // RotationFailureHandler mode 1, which accepts a rejection only on a device with trackable
        // components.
        return FluentFuture.from(FluentFuture.from(trackingClient.rotateEik(provisionData.accountKey, provisionData.eik, this.newEik)).transform(new MultiTaskFunction(provisionData, this.newEik, 4), DirectExecutor.INSTANCE)).transformAsync(new EikRotationCallback(this.variant, 0), validator.executor).catchingAsync(BleException.class, new RotationFailureHandler(validator, provisionData, this.filter, this.variant, 1), validator.executor);
    }
}
