/*
 * A provisioning step that tries to clear the EIK with one deliberately wrong credential and turns
 * the outcome into a pass or fail future. mode picks which credential is wrong, and variant picks
 * how the rejection is judged.
 */
package unnamed;

public final class ClearEikOperation implements ProvisionStep {
    private final int mode;
    public final ValidatorImpl validator;
    public final ProvisionData provisionData;
    public final int variant;

    public ClearEikOperation(ValidatorImpl validator, ProvisionData provisionData, int variant, int mode) {
        this.mode = mode;
        this.validator = validator;
        this.provisionData = provisionData;
        this.variant = variant;
    }

    @Override
    public final ListenableFuture execute(TrackingClient trackingClient) {
        int mode = this.mode;
        ProvisionData provisionData = this.provisionData;
        // Any nonzero mode keeps the real Account Key and sends ValidatorImpl.INVALID_EIK_HASH.
        // Mode 0, below, does the reverse: it sends INVALID_ACCOUNT_KEY together with the real
        // EIK.
        if (mode != 0) {
            ListenableFuture task = trackingClient.clearEik(provisionData.accountKey, ValidatorImpl.INVALID_EIK_HASH);
            // With variant 1, any failure counts as the expected result through expectFailure.
            // Other variants need the task to fail with a BleException in particular.
            if (variant == 1) {
                return validator.expectFailure("Clearing EIK with invalid EIK hash", task);
            }
            return ValidatorImpl.expectException(task, BleException.class, "Invalid authentication not rejected (EIK)");
        }
        ListenableFuture task = trackingClient.clearEik(ValidatorImpl.INVALID_ACCOUNT_KEY, provisionData.eik);
        if (variant == 1) {
            return validator.expectFailure("Clearing EIK with invalid Account Key", task);
        }
        return ValidatorImpl.expectException(task, BleException.class, "Invalid authentication not rejected (AK)");
    }
}
