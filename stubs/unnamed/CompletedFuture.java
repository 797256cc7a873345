// Stand-in for Guava's ImmediateFuture (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

/** A future that is done from the start with a value. */
public class CompletedFuture implements ListenableFuture {
    /** The shared future done with null; the other names below are the same instance. */
    public static final CompletedFuture NULL = new CompletedFuture(null);
    public static final CompletedFuture EMPTY = NULL;
    public static final CompletedFuture empty = NULL;
    public static final CompletedFuture a = NULL;
    public static final CompletedFuture SUCCESS = NULL;
    public static final CompletedFuture COMPLETED = NULL;
    public static final CompletedFuture NULL_RESULT = NULL;

    private final Object value;

    public CompletedFuture(Object value) {
        this.value = value;
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        // Guava's ImmediateFuture logs a RuntimeException from the executor at SEVERE before going
        // on; this stub drops it without a log.
        try {
            executor.execute(listener);
        } catch (RuntimeException e) {
            // A rejecting executor only loses this listener.
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        return false;
    }

    @Override
    public boolean isCancelled() {
        return false;
    }

    @Override
    public boolean isDone() {
        return true;
    }

    @Override
    public Object get() throws java.util.concurrent.ExecutionException {
        return value;
    }

    @Override
    public Object get(long timeout, TimeUnit unit) throws java.util.concurrent.ExecutionException {
        if (unit == null) {
            throw new NullPointerException();
        }
        return get();
    }

    @Override
    public String toString() {
        return super.toString() + "[status=SUCCESS, result=[" + value + "]]";
    }
}
