/*
 * Turns a failed lookup into either the same failure or a fresh connection attempt by address;
 * apply never reads its DeviceId argument.
 */
package unnamed;

/**
 * Catches the NotFoundException of the account-key scan (kind 1): when the tag's address is known
 * (the optional address is present) the tag may no longer advertise its account-key filter, so
 * the validator connects to it by its address; otherwise the failure stays.
 */
public final class ScanFailureMapper implements AsyncFunction {
    private final ValidatorImpl validator;
    private final OptionalValue address;
    private final int kind;

    public ScanFailureMapper(ValidatorImpl validator, OptionalValue address, int kind) {
        this.validator = validator;
        this.address = address;
        this.kind = kind;
    }

    @Override
    public FutureWrapper apply(DeviceId closer, Object input) {
        // The cast throws ClassCastException if the failure is anything else.
        NotFoundException notFound = (NotFoundException) input;
        if (!address.isPresent()) {
            // Rewraps the original exception, so callers still see the same NotFoundException.
            return FutureWrapper.from(DeviceTypeValues.failedFuture(notFound));
        }
        validator.callbacks.report("Not found by account key, connecting to " + address.get());
        // The report goes out before connecting, and the cast assumes the present value is a
        // String.
        return validator.connectByAddress((String) address.get());
    }
}
