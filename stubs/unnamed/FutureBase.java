// Stand-in for Guava's AbstractFuture (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/** Base future completed once by set, setException, setFuture or cancel, then runs its listeners. */
public abstract class FutureBase implements ListenableFuture {
    private static final int PENDING = 0;
    private static final int SUCCEEDED = 1;
    private static final int FAILED = 2;
    private static final int CANCELLED = 3;

    private int state = PENDING;
    private Object value;
    private Throwable failure;
    private boolean interrupted;
    /** The future this one follows after setFuture, until that one completes. */
    private ListenableFuture source;
    private List<Object[]> listeners = new ArrayList<>();

    protected FutureBase() {
    }

    /** Completes this future with the value; false when it was already done or following another. */
    public boolean set(Object value) {
        synchronized (this) {
            if (state != PENDING || source != null) {
                return false;
            }
            this.value = value;
            state = SUCCEEDED;
        }
        complete();
        return true;
    }

    /** Fails this future with the throwable; false when it was already done or following another. */
    public boolean setException(Throwable throwable) {
        if (throwable == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (state != PENDING || source != null) {
                return false;
            }
            failure = throwable;
            state = FAILED;
        }
        complete();
        return true;
    }

    /**
     * Makes this future follow the given one: it completes as that one does, and cancelling this
     * future cancels that one.
     */
    public boolean setFuture(ListenableFuture future) {
        synchronized (this) {
            if (state != PENDING || source != null) {
                if (state == CANCELLED) {
                    future.cancel(interrupted);
                }
                return false;
            }
            source = future;
        }
        future.addListener(() -> takeResultOf(future), DirectExecutor.INSTANCE);
        return true;
    }

    private void takeResultOf(Future future) {
        synchronized (this) {
            if (source != future) {
                return;
            }
            source = null;
        }
        if (future.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            set(getDoneValue(future));
        } catch (ExecutionException e) {
            setException(e.getCause());
        } catch (RuntimeException | Error e) {
            setException(e);
        }
    }

    /** Reads a done future without letting an interrupt get in the way. */
    static Object getDoneValue(Future future) throws ExecutionException {
        boolean wasInterrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    wasInterrupted = true;
                }
            }
        } finally {
            if (wasInterrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        ListenableFuture followed;
        synchronized (this) {
            if (state != PENDING) {
                return false;
            }
            state = CANCELLED;
            interrupted = mayInterruptIfRunning;
            followed = source;
            source = null;
        }
        if (mayInterruptIfRunning) {
            interruptTask();
        }
        complete();
        if (followed != null) {
            followed.cancel(mayInterruptIfRunning);
        }
        return true;
    }

    /** Called by cancel(true) before the listeners run; subclasses interrupt their work here. */
    protected void interruptTask() {
    }

    /** True when this future was cancelled with mayInterruptIfRunning. */
    protected final synchronized boolean wasInterrupted() {
        return interrupted;
    }

    /** Cancels the other future the same way, when this one has been cancelled. */
    public final void propagateCancellationTo(Future other) {
        if (other != null && isCancelled()) {
            other.cancel(wasInterrupted());
        }
    }

    /** Hook run once when this future is done, before its listeners; frees what it holds. */
    protected void clearValue() {
    }

    /** Describes the pending work for toString, or null. */
    public String pendingToString() {
        return null;
    }

    private void complete() {
        List<Object[]> toRun;
        synchronized (this) {
            toRun = listeners;
            listeners = null;
            notifyAll();
        }
        clearValue();
        for (Object[] pair : toRun) {
            execute((Runnable) pair[0], (Executor) pair[1]);
        }
    }

    private static void execute(Runnable listener, Executor executor) {
        try {
            // Guava logs the rejected listener's exception at SEVERE; this stub drops it without a
            // trace.
            executor.execute(listener);
        } catch (RuntimeException e) {
            // A rejecting executor must not keep the other listeners from running.
        }
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
        if (listener == null || executor == null) {
            throw new NullPointerException();
        }
        synchronized (this) {
            if (listeners != null) {
                listeners.add(new Object[] {listener, executor});
                return;
            }
        }
        execute(listener, executor);
    }

    @Override
    public synchronized boolean isCancelled() {
        return state == CANCELLED;
    }

    @Override
    public synchronized boolean isDone() {
        return state != PENDING;
    }

    @Override
    public Object get() throws InterruptedException, ExecutionException {
        synchronized (this) {
            while (state == PENDING) {
                wait();
            }
            return result();
        }
    }

    @Override
    public Object get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        long deadline = System.nanoTime() + unit.toNanos(timeout);
        synchronized (this) {
            while (state == PENDING) {
                long left = deadline - System.nanoTime();
                if (left <= 0) {
                    throw new TimeoutException("Waited " + timeout + " " + unit + " for " + this);
                }
                TimeUnit.NANOSECONDS.timedWait(this, left);
            }
            return result();
        }
    }

    private Object result() throws ExecutionException {
        switch (state) {
            case SUCCEEDED:
                return value;
            case FAILED:
                throw new ExecutionException(failure);
            default:
                throw new CancellationException("Task was cancelled.");
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder(super.toString()).append("[status=");
        synchronized (this) {
            switch (state) {
                case SUCCEEDED:
                    return builder.append("SUCCESS, result=[").append(value).append("]]").toString();
                case FAILED:
                    return builder.append("FAILURE, cause=[").append(failure).append("]]").toString();
                case CANCELLED:
                    return builder.append("CANCELLED]").toString();
                default:
                    break;
            }
        }
        // Guava also prints the followed future as setFuture=[...] while one is pending; this stub
        // prints only pendingToString, which is null by default.
        String pending = pendingToString();
        builder.append("PENDING");
        if (pending != null && !pending.isEmpty()) {
            builder.append(", info=[").append(pending).append("]");
        }
        return builder.append("]").toString();
    }
}
