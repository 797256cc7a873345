/*
 * Implements the waiting part of a ring run. Given the scan provider, the ring start time and the
 * ring session, each mode waits for the session within a time limit and checks how and when it
 * ended. RingTimingCheck measures elapsed times from startTime, and mappers attached after it turn
 * timeouts into errors.
 */
package unnamed;

import java.util.concurrent.TimeoutException;

public final class RingingWaiter implements RingTask {
    public final ValidatorImpl validator;
    private final int mode;

    public RingingWaiter(final ValidatorImpl validator, final int mode) {
        this.mode = mode;
        this.validator = validator;
    }

    @Override
    public final ListenableFuture ring(final ScanFutureProvider scanFutureProvider, final long startTime, final RingSession ringSession) {
        switch (this.mode) {
            default: {
                // Modes other than 0, 1 and 2 wait only RING_CHECK_DELAY. A timeout there goes to
                // ValidatorStep(4) with the provider, and BLE errors go to ErrorMessageMapper(6).
                final FluentFuture future = FluentFuture.from(ringSession.withTimeout(ValidatorImpl.RING_CHECK_DELAY.toMillis()));
                final ErrorMessageMapper errorMessageMapper = new ErrorMessageMapper(5);
                final ValidatorImpl validator = this.validator;
                return future.transformAsync(errorMessageMapper, validator.executor).catchingAsync(TimeoutException.class, new ValidatorStep(validator, scanFutureProvider, 4), validator.executor).catchingAsync(BleException.class, new ErrorMessageMapper(6), DirectExecutor.INSTANCE);
            }
            case 2: {
                final ValidatorImpl validator = this.validator;
                validator.callback.reportSuccess("Waiting till button is pressed on the device...");
                // Mode 2 allows RING_DURATION plus one tolerance for the button press, judged by
                // RingTimingCheck mode 3. Running past that limit becomes a ValidationErrorMapper
                // error.
                return FluentFuture.from(ringSession.withTimeout(ValidatorImpl.RING_DURATION.plus(ValidatorImpl.RING_TOLERANCE).toMillis())).transformAsync(new RingTimingCheck(validator, startTime, 3), DirectExecutor.INSTANCE).catchingAsync(TimeoutException.class, new ValidationErrorMapper(16), DirectExecutor.INSTANCE);
            }
            case 1: {
                final ValidatorImpl validator = this.validator;
                validator.callback.reportSuccess("Reading ringing state while ringing");
                // Mode 1 reads the ringing state while ringing. A BLE error is mapped first; then
                // RingTestCallback mode 2 checks the reported state and waits on the session. If
                // that wait times out, the chain switches to the provider's second future, and
                // ValidatorCallback(9) runs last. Each stage has its own error mapping.
                return FluentFuture.from(scanFutureProvider.getFirstFuture()).catchingAsync(BleException.class, new FailureMapper(2), DirectExecutor.INSTANCE).transformAsync(new RingTestCallback(ringSession, 2), validator.executor).transformAsync(new FailureMapper(3), DirectExecutor.INSTANCE).catchingAsync(TimeoutException.class, new RingTestCallback(scanFutureProvider, 3), validator.executor).catchingAsync(BleException.class, new FailureMapper(4), DirectExecutor.INSTANCE).transformAsync(new ValidatorCallback(validator, scanFutureProvider, 9, null), validator.executor).catchingAsync(BleException.class, new FailureMapper(5), DirectExecutor.INSTANCE).transformAsync(new FailureMapper(6), DirectExecutor.INSTANCE);
            }
            case 0: {
                final ValidatorImpl validator = this.validator;
                validator.callback.reportSuccess("Waiting till ringing stops...");
                // Mode 0 allows RING_DURATION plus twice the tolerance, so a ring ending up to one
                // tolerance late still reaches RingTimingCheck's default branch, which judges the
                // timing. For example, with 10000 ms and 500 ms the wait is 11000 ms.
                return FluentFuture.from(ringSession.withTimeout(ValidatorImpl.RING_DURATION.plus(ValidatorImpl.RING_TOLERANCE.multipliedBy(2L)).toMillis())).transformAsync(new RingTimingCheck(validator, startTime, 5), DirectExecutor.INSTANCE).catchingAsync(TimeoutException.class, new ErrorMessageMapper(3), DirectExecutor.INSTANCE);
            }
        }
    }
}
