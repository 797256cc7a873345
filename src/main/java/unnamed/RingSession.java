package unnamed;

import java.util.concurrent.TimeUnit;

public final class RingSession {
    final ValidatorImpl owner;
    public RingingEndListener callback;
    /** The memoized supplier of the future that completes with the reason the ringing ended. */
    public ValueSupplier connection;
    ListenableFuture pending;

    public RingSession(ValidatorImpl owner) {
        this.owner = owner;
    }

    /**
     * pending must be set before this call, because the timeout wraps it and runs on the owner's
     * scheduler.
     */
    final ListenableFuture withTimeout(long timeoutMillis) {
        return  DeviceTypeValues.withTimeout(
                this.pending, timeoutMillis, TimeUnit.MILLISECONDS, this.owner.scheduler);
    }
}
