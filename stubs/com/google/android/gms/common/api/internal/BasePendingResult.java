// Stand-in for Play services' BasePendingResult (outside library, not rebuilt here).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

import java.util.concurrent.CountDownLatch;

import unnamed.AccountRequest;
import unnamed.Result;

/** A result that arrives later; it can be forced to fail with a Status before it arrives. */
public abstract class BasePendingResult {
    private final CountDownLatch ready = new CountDownLatch(1);
    protected final AccountRequest client;
    private Result result;
    private boolean forcedFailure;

    protected BasePendingResult(AccountRequest client) {
        this.client = client;
    }

    /** Makes the result that stands for a failure with the given status. */
    protected abstract Result a(Status status);

    public final boolean isReady() {
        return ready.getCount() == 0;
    }

    /** Sets the result unless one was set or a failure was forced. */
    public final synchronized void setResult(Result value) {
        // This stub drops a second result without notice. Play services throws
        // IllegalStateException once a result has already been set.
        if (forcedFailure || isReady()) {
            return;
        }
        result = value;
        ready.countDown();
    }

    /** Fails the result with the status unless it is already there. */
    public final synchronized void i(Status status) {
        if (!isReady()) {
            setResult(a(status));
            forcedFailure = true;
        }
    }

    /** Waits for the result. */
    public final Result await() throws InterruptedException {
        ready.await();
        synchronized (this) {
            return result;
        }
    }
}
