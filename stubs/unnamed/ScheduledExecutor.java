// Stand-in for Guava's ListeningScheduledExecutorService decorator (outside library, not rebuilt here).
package unnamed;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * Wraps a ScheduledExecutorService so that submitted and scheduled work returns
 * ListenableFutures.
 */
public class ScheduledExecutor extends AbstractExecutorService implements ScheduledExecutorService {
    private final ScheduledExecutorService delegate;

    public ScheduledExecutor(ScheduledExecutorService delegate) {
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }

    @Override
    protected final RunnableFuture newTaskFor(Callable callable) {
        return new TaskFuture(callable);
    }

    @Override
    protected final RunnableFuture newTaskFor(Runnable runnable, Object value) {
        return TaskFuture.create(runnable, value);
    }

    @Override
    public ListenableFuture submit(Callable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public ListenableFuture submit(Runnable task) {
        return (ListenableFuture) super.submit(task);
    }

    @Override
    public ListenableFuture submit(Runnable task, Object result) {
        return (ListenableFuture) super.submit(task, result);
    }

    @Override
    public Scheduled schedule(Runnable command, long delay, TimeUnit unit) {
        TaskFuture task = TaskFuture.create(command, null);
        return new Scheduled(task, delegate.schedule(task, delay, unit));
    }

    @Override
    public Scheduled schedule(Callable callable, long delay, TimeUnit unit) {
        TaskFuture task = new TaskFuture(callable);
        return new Scheduled(task, delegate.schedule(task, delay, unit));
    }

    @Override
    public Scheduled scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
        Repeating task = new Repeating(command);
        return new Scheduled(task, delegate.scheduleAtFixedRate(task, initialDelay, period, unit));
    }

    @Override
    public Scheduled scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
        Repeating task = new Repeating(command);
        return new Scheduled(task, delegate.scheduleWithFixedDelay(task, initialDelay, delay, unit));
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public void shutdown() {
        delegate.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return delegate.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return delegate.awaitTermination(timeout, unit);
    }

    /** A repeated task: its future only completes when a run throws or it is cancelled. */
    private static final class Repeating extends FutureBase implements Runnable {
        private final Runnable command;

        Repeating(Runnable command) {
            this.command = command;
        }

        @Override
        public void run() {
            try {
                command.run();
            } catch (RuntimeException | Error e) {
                // Only RuntimeException and Error are caught here, so a checked exception thrown
                // sneakily by the command escapes without completing this future. Guava's
                // decorator catches any Throwable, sets it on the future and rethrows it.
                setException(e);
                throw e;
            }
        }
    }

    /** The listenable future of scheduled work; cancelling it also cancels the timer. */
    public static final class Scheduled implements ListenableFuture, ScheduledFuture {
        private final ListenableFuture task;
        private final ScheduledFuture timer;

        Scheduled(ListenableFuture task, ScheduledFuture timer) {
            this.task = task;
            this.timer = timer;
        }

        @Override
        public void addListener(Runnable listener, Executor executor) {
            task.addListener(listener, executor);
        }

        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            boolean cancelled = task.cancel(mayInterruptIfRunning);
            if (cancelled) {
                timer.cancel(mayInterruptIfRunning);
            }
            return cancelled;
        }

        @Override
        public boolean isCancelled() {
            return task.isCancelled();
        }

        @Override
        public boolean isDone() {
            return task.isDone();
        }

        @Override
        public Object get() throws InterruptedException, ExecutionException {
            return task.get();
        }

        @Override
        public Object get(long timeout, TimeUnit unit)
                throws InterruptedException, ExecutionException, TimeoutException {
            return task.get(timeout, unit);
        }

        @Override
        public long getDelay(TimeUnit unit) {
            return timer.getDelay(unit);
        }

        public int compareTo(Delayed other) {
            return timer.compareTo(other);
        }

        /** Comparable's method as javac sees it through the raw ScheduledFuture; orders by delay too. */
        public int compareTo(Object other) {
            return compareTo((Delayed) other);
        }
    }
}
