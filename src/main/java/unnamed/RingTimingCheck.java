/*
 * A callback for timing checks in ringing and scan runs. millis holds a start time from
 * elapsedRealtime, a delay or a timeout, depending on mode. The elapsed-time modes subtract millis
 * from the current elapsedRealtime and compare the result with limits from ValidatorImpl, then
 * report success or fail with a ValidationException. When built with the attempt constructor, it
 * does no check of its own and forwards to a RotationFailureHandler built from the same arguments.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class RingTimingCheck implements Function2 {
    public final Object target;
    private final int mode;
    public final long millis;
    /** The next scan/connect attempt of a timing run; set only by the attempt constructor. */
    private final RotationFailureHandler nextAttempt;

    public RingTimingCheck(Object target, long millis, int mode) {
        this.mode = mode;
        this.target = target;
        this.millis = millis;
        this.nextAttempt = null;
    }

    /** After a scan/connect attempt of a timing run, starts the next one (attempt + 1). */
    public RingTimingCheck(ValidatorImpl validator, ProvisionData provisionData, long[] timings, int attempt, int mode) {
        this.mode = mode;
        this.target = validator;
        this.millis = 0L;
        this.nextAttempt = new RotationFailureHandler(validator, provisionData, timings, attempt, mode);
    }

    @Override
    public final ListenableFuture apply(final Object o) {
        // A non-null nextAttempt takes precedence over mode; with the attempt constructor, mode
        // only selects the handler's branch.
        if (nextAttempt != null) {
            return nextAttempt.apply(o);
        }
        switch (this.mode) {
            case 0: {
                // Mode 0 schedules TaskRunner(6) after millis milliseconds on the validator's
                // executor.
                return ((ValidatorImpl) this.target).executor.schedule(new TaskRunner(6), this.millis, TimeUnit.MILLISECONDS);
            }
            case 2: {
                // Mode 2 reports a result with code 5 when stopping took longer than
                // MAX_STOP_DELAY. It always resolves with success.
                final long elapsed = SystemClock.elapsedRealtime() - this.millis;
                if (elapsed > ValidatorImpl.MAX_STOP_DELAY.toMillis()) {
                    final Object target = this.target;
                    final String message = CommonUtils.join(elapsed, "Stop ringing delay too large: ", " ms");
                    ((ValidatorImpl) target).callback.reportResult(5, message);
                }
                return CompletedFuture.SUCCESS;
            }
            case 1: {
                final AccessoryNonOwnerClient accessoryNonOwnerClient = (AccessoryNonOwnerClient) this.target;
                // Mode 1 bounds the client's pending request with a timeout of millis
                // milliseconds.
                return DeviceTypeValues.withTimeout(accessoryNonOwnerClient.pendingRequest, this.millis, TimeUnit.MILLISECONDS, accessoryNonOwnerClient.executor);
            }
            case 3: {
                final RingingEndReason ringingReason = (RingingEndReason) o;
                final long elapsed = SystemClock.elapsedRealtime() - this.millis;
                // Mode 3 needs both a BUTTON reason and an elapsed time no greater than
                // MAX_BUTTON_STOP_TIME. For example, with a 5000 ms limit, a button stop after
                // 3200 ms passes, one after 6000 ms fails as too slow, and any other reason fails.
                if (elapsed <= ValidatorImpl.MAX_BUTTON_STOP_TIME.toMillis()) {
                    if (ringingReason == RingingEndReason.BUTTON) {
                        final Object target = this.target;
                        final String message = CommonUtils.join(elapsed, "Ringing stopped in: ", " ms");
                        ((ValidatorImpl) target).callback.reportSuccess(message);
                        return CompletedFuture.SUCCESS;
                    }
                    return DeviceTypeValues.failedFuture(new ValidationException("Ringing terminated with an unexpected reason: " + String.valueOf(ringingReason)));
                }
                else {
                    if (ringingReason == RingingEndReason.BUTTON) {
                        return DeviceTypeValues.failedFuture(new ValidationException(CommonUtils.join(elapsed, "Ringing did not stop timely, took ", " ms.")));
                    }
                    return DeviceTypeValues.failedFuture(new ValidationException("Ringing was not stopped as expected: " + String.valueOf(ringingReason)));
                }
            }
            case 4: {
                final TimeoutException ex = (TimeoutException) o;
                final ValidatorImpl validator = (ValidatorImpl) this.target;
                // Mode 4 turns a timeout into success with an empty set and logs the millis value.
                validator.callback.reportSuccess("Timeout. " + this.millis);
                return DeviceTypeValues.immediateFuture(EmptyImmutableSet.INSTANCE);
            }
            default: {
                final RingingEndReason ringingReason2 = (RingingEndReason) o;
                final long elapsed = SystemClock.elapsedRealtime() - this.millis;
                // The default mode passes only when the reason is TIMEOUT and the absolute delta
                // is strictly below RING_TOLERANCE. For example, with 10000 ms requested and a 500
                // ms tolerance, 10300 ms gives a delta of 300 and passes, while 10500 ms fails.
                final long delta = elapsed - ValidatorImpl.RING_DURATION.toMillis();
                final long abs = Math.abs(delta);
                final long tolerance = ValidatorImpl.RING_TOLERANCE.toMillis();
                if (abs < tolerance) {
                    if (ringingReason2 == RingingEndReason.TIMEOUT) {
                        final Object target = this.target;
                        final String message = CommonUtils.join(delta, "Ringing termination time delta: ", " ms");
                        ((ValidatorImpl) target).callback.reportSuccess(message);
                        return CompletedFuture.SUCCESS;
                    }
                    return DeviceTypeValues.failedFuture(new ValidationException("Ringing terminated as expected but with an unexpected reason: " + String.valueOf(ringingReason2)));
                }
                else {
                    if (ringingReason2 == RingingEndReason.TIMEOUT) {
                        return DeviceTypeValues.failedFuture(new ValidationException("Actual ringing duration " + elapsed + " ms does not match requested " + (int) ValidatorImpl.RING_DURATION.toMillis() + " ms."));
                    }
                    return DeviceTypeValues.failedFuture(new ValidationException("Unexpected ringing termination reason: " + String.valueOf(ringingReason2)));
                }
            }
        }
    }
}
