// Stand-in for Guava's TimeoutFuture.Fire (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.TimeoutException;

/**
 * Runs both when the delegate completes and when the timer fires: passes on the delegate's
 * result if it is done, otherwise fails the timeout future and cancels the delegate.
 */
public final class TimeoutFire implements Runnable {
    TimeoutFuture timeoutFuture;

    public TimeoutFire(TimeoutFuture timeoutFuture) {
        this.timeoutFuture = timeoutFuture;
    }

    @Override
    public void run() {
        TimeoutFuture target = timeoutFuture;
        if (target == null) {
            return;
        }
        ListenableFuture delegate = target.delegate;
        if (delegate == null) {
            return;
        }
        timeoutFuture = null;
        if (delegate.isDone()) {
            target.setFuture(delegate);
            return;
        }
        try {
            // This is a plain TimeoutException with no note of delay; Guava uses its own
            // TimeoutException subclass and notes how late the timer fired.
            target.setException(new TimeoutException("Timed out: " + delegate));
        } finally {
            delegate.cancel(true);
        }
    }
}
