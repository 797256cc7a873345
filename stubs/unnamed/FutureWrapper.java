// Stand-in for Guava's ClosingFuture (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/**
 * A chain of asynchronous steps over a future: each transform or catching step returns the
 * next FutureWrapper; toFuture and finish hand back the final FluentFuture.
 */
public final class FutureWrapper {
    public static final DeferredLogger logger = new DeferredLogger(FutureWrapper.class);

    private final FluentFuture future;

    public FutureWrapper(ListenableFuture future) {
        this.future = FluentFuture.from(future);
    }

    public static FutureWrapper from(ListenableFuture future) {
        return new FutureWrapper(future);
    }

    /** Runs the step on this chain's value; the step's FutureWrapper gives the next value. */
    public FutureWrapper transform(AsyncFunction step, Executor executor) {
        // The step gets null where ClosingFuture passes a DeferredCloser, so nothing is closed
        // when the chain ends.
        return new FutureWrapper(future.transformAsync(value -> step.apply(null, value).future, executor));
    }

    /** Runs the step on a failure of the given type; other outcomes pass through. */
    public FutureWrapper catching(Class exceptionType, AsyncFunction step, Executor executor) {
        return new FutureWrapper(
                future.catchingAsync(exceptionType, failure -> step.apply(null, failure).future, executor));
    }

    /** The future of this chain's result; cancelling it cancels the chain. */
    public FluentFuture toFuture() {
        // Can be called repeatedly here, while ClosingFuture throws on a second finish.
        return future;
    }

    /** Same as toFuture. */
    public FluentFuture finish() {
        return future;
    }

    @Override
    public String toString() {
        return "FutureWrapper{" + future + "}";
    }
}
