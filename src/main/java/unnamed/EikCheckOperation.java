/*
 * A provisioning step that hands the stored key and the provisioned EIK to
 * ValidatorImpl.deactivateUtp and returns that future.
 */
package unnamed;

public final class EikCheckOperation implements ProvisionStep {
    private final int mode;
    public final ValidatorImpl validator;
    public final ByteString key;
    public final ProvisionData provisionData;

    public EikCheckOperation(ValidatorImpl validator, ByteString key, ProvisionData provisionData, int mode) {
        this.mode = mode;
        this.validator = validator;
        this.key = key;
        this.provisionData = provisionData;
    }

    @Override
    public final ListenableFuture execute(TrackingClient trackingClient) {
        int mode = this.mode;
        // mode chooses among three branches, but each makes the same deactivateUtp call with the
        // same arguments. The resulting future is therefore the same for every mode.
        if (mode != 0) {
            ValidatorImpl validator = this.validator;
            if (mode != 1) {
                return validator.deactivateUtp(key, provisionData.eik, trackingClient);
            }
            return validator.deactivateUtp(key, provisionData.eik, trackingClient);
        }
        return this.validator.deactivateUtp(key, provisionData.eik, trackingClient);
    }
}
