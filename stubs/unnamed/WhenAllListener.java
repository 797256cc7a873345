// Stand-in for Play services' whenAll countdown listener (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.ExecutionException;

/** Counts finished tasks and ends the target when all have: failed if any failed, canceled if any was, else with null. */
public final class WhenAllListener implements SuccessListener, FailureListener, CancelListener {
    private final Object lock = new Object();
    private final int count;
    private final MutableResultTask target;
    private int finished;
    private int failures;
    private int cancels;
    private Exception lastException;

    public WhenAllListener(int count, MutableResultTask target) {
        this.count = count;
        this.target = target;
    }

    @Override
    public void onSuccess(Object result) {
        synchronized (lock) {
            finished++;
            check();
        }
    }

    @Override
    public void onFailure(Exception exception) {
        synchronized (lock) {
            failures++;
            lastException = exception;
            check();
        }
    }

    @Override
    public void onCanceled() {
        synchronized (lock) {
            cancels++;
            check();
        }
    }

    private void check() {
        if (finished + failures + cancels != count) {
            return;
        }
        if (lastException != null) {
            target.setException(new ExecutionException(failures + " out of " + count + " underlying tasks failed", lastException));
        } else if (cancels > 0) {
            target.cancel();
        } else {
            target.setResult(null);
        }
    }
}
