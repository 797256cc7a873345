/*
 * A target step for ringing tests with an invalid Ring Key. Modes 0 and 1 expect a ringing-state
 * read to fail; any other mode starts a full ring run.
 */
package unnamed;

public final class InvalidRingKeyOperation implements TargetStep {
    private final int mode;
    public final ValidatorImpl validator;

    public InvalidRingKeyOperation(ValidatorImpl validator, int mode) {
        this.mode = mode;
        this.validator = validator;
    }

    @Override
    public final ListenableFuture processTarget(ScanFutureProvider scanFutureProvider) {
        int mode = this.mode;
        // Modes 0 and 1 behave the same: both take the provider's first future and require it to
        // fail through expectFailure.
        if (mode != 0) {
            if (mode != 1) {
                DeviceComponent component = DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED;
                ValidatorImpl validator = this.validator;
                // Other modes ring the unspecified component with RingingWaiter mode 3 and the
                // final flag set to true. The result is reported under the skipped-authentication
                // label.
                return validator.reportStep("Ringing with invalid Ring Key, authentication expected to be skipped",
                        validator.runRingTask(scanFutureProvider, component, new RingingWaiter(validator, 3), true));
            }
            ListenableFuture task = scanFutureProvider.getFirstFuture();
            return this.validator.expectFailure("Reading ringing state with invalid Ring key", task);
        }
        ListenableFuture task = scanFutureProvider.getFirstFuture();
        return this.validator.expectFailure("Reading ringing state with invalid Ring key", task);
    }
}
