// Stand-in for Guava's TimeoutFuture (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.ScheduledFuture;

/**
 * Future of Futures.withTimeout: takes the delegate's result, or fails with TimeoutException when
 * the timer fires first; cancelling it cancels the delegate.
 */
public final class TimeoutFuture extends FutureBase {
    ListenableFuture delegate;
    /** The scheduled TimeoutFire; cancelled once this future is done. */
    public ScheduledFuture timer;

    public TimeoutFuture(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    protected void clearValue() {
        propagateCancellationTo(delegate);
        ScheduledFuture pendingTimer = timer;
        if (pendingTimer != null) {
            pendingTimer.cancel(false);
        }
        delegate = null;
        timer = null;
    }

    @Override
    public String pendingToString() {
        ListenableFuture source = delegate;
        // This leaves out the remaining timer delay that Guava appends while a timer is set.
        return source == null ? null : "inputFuture=[" + source + "]";
    }
}
