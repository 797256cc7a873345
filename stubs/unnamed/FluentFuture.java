// Stand-in for Guava's FluentFuture (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A future with chaining methods: transform, transformAsync, catching, catchingAsync and
 * withTimeout. The one-letter names (d, f, e, b, g) and thenAsync are the same methods under the
 * names some callers use. Each derived future cancels its input when it is cancelled.
 */
public class FluentFuture extends FutureBase {
    /** The future a derived step reads from; cancelled with the step, dropped once it is done. */
    private ListenableFuture input;

    FluentFuture() {
    }

    /** The future itself when it already is a FluentFuture, else a FluentFuture following it. */
    public static FluentFuture from(ListenableFuture future) {
        if (future instanceof FluentFuture) {
            return (FluentFuture) future;
        }
        FluentFuture fluent = new FluentFuture();
        fluent.setFuture(future);
        return fluent;
    }

    /** Same as from. */
    public static FluentFuture d(ListenableFuture future) {
        return from(future);
    }

    /** Maps this future's value with the function, run on the executor. */
    public final FluentFuture transform(Callback2 function, Executor executor) {
        return chain(executor, (out, value) -> out.set(function.apply(value)));
    }

    /** An async function given to transform: its future's result becomes the result. */
    public final FluentFuture transform(Function2 function, Executor executor) {
        // Guava's FluentFuture has no transform overload that takes an async function; in this
        // stub such a call goes on to transformAsync.
        return transformAsync(function, executor);
    }

    /** Same as transform. */
    public final FluentFuture e(Callback2 function, Executor executor) {
        return transform(function, executor);
    }

    /** Chains the future the function returns for this future's value. */
    public final FluentFuture transformAsync(Function2 function, Executor executor) {
        return chain(executor, (out, value) -> out.setFuture(returned(function.apply(value), function)));
    }

    /** Same as transformAsync. */
    public final FluentFuture f(Function2 function, Executor executor) {
        return transformAsync(function, executor);
    }

    /** Same as transformAsync. */
    public final FluentFuture thenAsync(Function2 function, Executor executor) {
        return transformAsync(function, executor);
    }

    /** On a failure of the given type, the fallback's value becomes the result. */
    public final FluentFuture catching(Class exceptionType, Callback2 fallback, Executor executor) {
        return recover(exceptionType, executor, (out, failure) -> out.set(fallback.apply(failure)));
    }

    /** An async fallback given to catching: its future's result becomes the result. */
    public final FluentFuture catching(Class exceptionType, Function2 fallback, Executor executor) {
        // Guava's FluentFuture has no catching overload that takes an async fallback; in this stub
        // such a call goes on to catchingAsync.
        return catchingAsync(exceptionType, fallback, executor);
    }

    /** On a failure of the given type, the fallback's future gives the result. */
    public final FluentFuture catchingAsync(Class exceptionType, Function2 fallback, Executor executor) {
        return recover(exceptionType, executor,
                (out, failure) -> out.setFuture(returned(fallback.apply(failure), fallback)));
    }

    /** Same as catchingAsync. */
    public final FluentFuture b(Class exceptionType, Function2 fallback, Executor executor) {
        return catchingAsync(exceptionType, fallback, executor);
    }

    /**
     * Fails with TimeoutException when this future is not done after the delay, and then cancels
     * this future.
     */
    public final FluentFuture withTimeout(long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        // When this future is already done, this stub returns the future itself and schedules no
        // timer, while Guava's withTimeout always builds a new timeout future and schedules its
        // timer.
        if (isDone()) {
            return this;
        }
        TimeoutFuture timeoutFuture = new TimeoutFuture(this);
        TimeoutFire fire = new TimeoutFire(timeoutFuture);
        timeoutFuture.timer = scheduler.schedule(fire, timeout, unit);
        addListener(fire, DirectExecutor.INSTANCE);
        return from(timeoutFuture);
    }

    /** Same as withTimeout. */
    public final FluentFuture g(long timeout, TimeUnit unit, ScheduledExecutorService scheduler) {
        return withTimeout(timeout, unit, scheduler);
    }

    private static ListenableFuture returned(ListenableFuture future, Object function) {
        if (future == null) {
            throw new NullPointerException("Function returned null instead of a future: " + function);
        }
        return future;
    }

    /** A step that receives a value and completes the output future. */
    private interface Step {
        void run(FluentFuture out, Object value) throws Exception;
    }

    private FluentFuture chain(Executor executor, Step onValue) {
        FluentFuture out = derived();
        addListener(() -> {
            if (isCancelled()) {
                out.cancel(false);
                return;
            }
            Object value;
            try {
                value = getDoneValue(this);
            } catch (ExecutionException e) {
                out.setException(e.getCause());
                return;
            } catch (RuntimeException | Error e) {
                out.setException(e);
                return;
            }
            runStep(out, onValue, value);
        }, rejecting(executor, out));
        return out;
    }

    private FluentFuture recover(Class exceptionType, Executor executor, Step onFailure) {
        FluentFuture out = derived();
        addListener(() -> {
            if (isCancelled()) {
                out.cancel(false);
                return;
            }
            Throwable failure;
            try {
                out.set(getDoneValue(this));
                return;
            } catch (ExecutionException e) {
                failure = e.getCause();
            } catch (RuntimeException | Error e) {
                failure = e;
            }
            if (!exceptionType.isInstance(failure)) {
                out.setException(failure);
                return;
            }
            runStep(out, onFailure, failure);
        }, rejecting(executor, out));
        return out;
    }

    private FluentFuture derived() {
        FluentFuture out = new FluentFuture();
        out.input = this;
        return out;
    }

    private static void runStep(FluentFuture out, Step step, Object argument) {
        if (out.isDone()) {
            return;
        }
        try {
            step.run(out, argument);
        } catch (Throwable t) {
            out.setException(t);
        }
    }

    /** Wraps the executor so that a rejected step fails the output future. */
    private static Executor rejecting(Executor executor, FluentFuture out) {
        if (executor == DirectExecutor.INSTANCE) {
            return executor;
        }
        return command -> {
            try {
                executor.execute(command);
            } catch (RejectedExecutionException e) {
                out.setException(e);
            }
        };
    }

    @Override
    protected void clearValue() {
        propagateCancellationTo(input);
        input = null;
    }

    @Override
    public String pendingToString() {
        ListenableFuture source = input;
        return source == null ? null : "inputFuture=[" + source + "]";
    }
}
