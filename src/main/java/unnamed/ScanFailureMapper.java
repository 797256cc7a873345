package unnamed;

/**
 * Catches the NotFoundException of the account-key scan (kind 1): when the tag was provisioned
 * before (the optional ProvisionData is present) it may advertise EIDs instead of its account-key
 * filter, so the scan falls back to its EIDs; otherwise the failure stays.
 */
public final class ScanFailureMapper implements AsyncFunction {
    private final ValidatorImpl validator;
    private final OptionalValue provisionData;
    private final int kind;

    public ScanFailureMapper(ValidatorImpl validator, OptionalValue provisionData, int kind) {
        this.validator = validator;
        this.provisionData = provisionData;
        this.kind = kind;
    }

    @Override
    public FutureWrapper apply(DeviceId closer, Object input) {
        NotFoundException notFound = (NotFoundException) input;
        if (!provisionData.isPresent()) {
            return FutureWrapper.from(DeviceTypeValues.failedFuture(notFound));
        }
        validator.callbacks.report("Not found by account key, scanning by EID");
        return validator.scanForFilter((ProvisionData) provisionData.get(), ComponentFilter.COMPONENTLESS);
    }
}
