// Stand-in for Guava's TrustedListenableFutureTask (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.RunnableFuture;

/** A runnable future: running it runs the callable (or the async callable) and takes its result. */
public final class TaskFuture extends FutureBase implements RunnableFuture {
    private Callable callable;
    private ResultCallback asyncCallable;
    private volatile Thread runner;

    public TaskFuture(Callable callable) {
        this.callable = callable;
    }

    public TaskFuture(ResultCallback asyncCallable) {
        this.asyncCallable = asyncCallable;
    }

    /** A task that runs the runnable and then completes with the given result. */
    public static TaskFuture create(Runnable runnable, Object result) {
        return new TaskFuture(() -> {
            runnable.run();
            return result;
        });
    }

    @Override
    public void run() {
        // Only this isDone check stops a second run, so two threads calling run at once both call
        // the callable; Guava's task claims its runner atomically and runs just once.
        if (isDone()) {
            return;
        }
        runner = Thread.currentThread();
        try {
            if (asyncCallable != null) {
                ListenableFuture started = asyncCallable.call();
                if (started == null) {
                    throw new NullPointerException("AsyncCallable.call returned null instead of a future: " + asyncCallable);
                }
                setFuture(started);
            } else {
                set(callable.call());
            }
        } catch (Throwable t) {
            setException(t);
        } finally {
            runner = null;
        }
    }

    @Override
    protected void interruptTask() {
        Thread thread = runner;
        if (thread != null) {
            thread.interrupt();
        }
    }

    @Override
    protected void clearValue() {
        callable = null;
        asyncCallable = null;
    }

    @Override
    public String pendingToString() {
        Object work = asyncCallable != null ? asyncCallable : callable;
        return work == null ? null : "task=[" + work + "]";
    }
}
