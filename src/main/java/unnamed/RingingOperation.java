/*
 * A target step that starts one of several ringing tests on a scanned device. Mode 0, mode 1 and
 * any mode outside 0 to 3 run a ring with different RingingWaiter modes. Mode 2 expects the ring
 * request to fail, and mode 3 reads the ringing state before continuing.
 */
package unnamed;

public final class RingingOperation implements TargetStep {
    private final int mode;
    public final ValidatorImpl validator;
    public final DeviceComponent component;

    public RingingOperation(ValidatorImpl validator, DeviceComponent component, int mode) {
        this.mode = mode;
        this.validator = validator;
        this.component = component;
    }

    @Override
    public final ListenableFuture processTarget(ScanFutureProvider scanFutureProvider) {
        int mode = this.mode;
        if (mode != 0) {
            if (mode != 1) {
                if (mode != 2) {
                    if (mode != 3) {
                        ValidatorImpl validator = this.validator;
                        RingingWaiter waiter = new RingingWaiter(validator, 3);
                        // Any mode outside 0 to 3 waits with RingingWaiter mode 3.
                        return validator.runRingTask(scanFutureProvider, this.component, waiter);
                    }
                    ValidatorImpl validator = this.validator;
                    validator.callback.reportSuccess("Checking ringing state before ringing");
                    FluentFuture future = FluentFuture.from(scanFutureProvider.getFirstFuture());
                    DirectExecutor directExecutor = DirectExecutor.INSTANCE;
                    // A ConnectionException from the read goes to ResponseParser(18), and any
                    // other BleException goes to ResponseParser(19). The result then reaches
                    // ContextFunction together with the provider and component, on the validator's
                    // executor.
                    FluentFuture checked = future.catchingAsync(ConnectionException.class, new ResponseParser(18), directExecutor).catchingAsync(BleException.class, new ResponseParser(19), directExecutor);
                    DeviceComponent component = this.component;
                    return checked.transformAsync(new ContextFunction((Object) validator, (Object) scanFutureProvider, (Object) component, 0), validator.executor);
                }
                // Mode 2 asks for ringing of RING_DURATION on the component and treats failure as
                // the expected outcome.
                ListenableFuture task = scanFutureProvider.scanWithType((int) ValidatorImpl.RING_DURATION.toMillis(), this.component);
                return this.validator.expectFailure("Ringing with invalid Ring Key", task);
            }
            // Mode 1 uses waiter mode 0, which waits for ringing to stop. Mode 0, below, uses
            // waiter mode 2, which waits for a button press.
            ValidatorImpl validator = this.validator;
            RingingWaiter waiter = new RingingWaiter(validator, 0);
            return validator.runRingTask(scanFutureProvider, this.component, waiter);
        }
        ValidatorImpl validator = this.validator;
        RingingWaiter waiter = new RingingWaiter(validator, 2);
        return validator.runRingTask(scanFutureProvider, this.component, waiter);
    }
}
