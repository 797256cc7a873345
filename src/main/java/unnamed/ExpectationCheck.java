/*
 * A callback that turns one async outcome into success or failure by comparing it with a boolean
 * expectation. mode fixes what type of value arrives.
 */
package unnamed;

public final class ExpectationCheck implements Function2 {
    private final int mode;
    public final boolean expected;

    public ExpectationCheck(boolean expected, int mode) {
        this.mode = mode;
        this.expected = expected;
    }

    @Override
    public final ListenableFuture apply(Object o) {
        int mode = this.mode;
        // Modes above 2 receive a Boolean switch result and fail when it differs from expected.
        // For example, expected true with false arriving fails with "Expected to switch".
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    Boolean switched = (Boolean) o;
                    boolean booleanValue = switched;
                    boolean expected = this.expected;
                    if (booleanValue != expected) {
                        return ValidatorImpl.fail(true != expected ? "Expected not to switch" : "Expected to switch");
                    }
                    return CompletedFuture.SUCCESS;
                }
                // Mode 2 receives a BleException. When expected is true it is passed on as a
                // failed future; otherwise the error is the wanted outcome.
                BleException exception = (BleException) o;
                if (this.expected) {
                    return DeviceTypeValues.failedFuture(exception);
                }
                return CompletedFuture.SUCCESS;
            }
            String version = (String) o;
            // Mode 1 fails only when a non-empty version was read while expected is false. An
            // empty string passes either way.
            if (!version.isEmpty() && !this.expected) {
                return DeviceTypeValues.failedFuture(new ValidationException("Firmware version should not be readable"));
            }
            return CompletedFuture.SUCCESS;
        }
        // Mode 0 receives a read failure, which is an error only when expected is true.
        ReadException exception = (ReadException) o;
        if (this.expected) {
            return ValidatorImpl.failWith("Reading firmware version failed for a bonded device", exception);
        }
        return CompletedFuture.SUCCESS;
    }
}
