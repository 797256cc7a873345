// Stand-in for Guava's Futures.FutureCombiner (outside library, not rebuilt here).
package unnamed;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs a callable once all of its futures are done (whenAllComplete), or, when all must
 * succeed, fails as soon as one of them fails (whenAllSucceed).
 */
public final class FutureCombiner {
    private final boolean allMustSucceed;
    private final List futures;

    public FutureCombiner(boolean allMustSucceed, List futures) {
        this.allMustSucceed = allMustSucceed;
        this.futures = futures;
    }

    /** The callable's result once the futures are done; cancelling it cancels the futures. */
    public ListenableFuture call(Callable combiner, Executor executor) {
        Combined result = new Combined(futures);
        AtomicInteger remaining = new AtomicInteger(futures.size());
        Runnable whenAllDone = () -> result.addListenerOnce(combiner, executor);
        if (futures.isEmpty()) {
            whenAllDone.run();
            return result;
        }
        for (Object element : futures) {
            ListenableFuture future = (ListenableFuture) element;
            future.addListener(() -> {
                // Only the first failure is kept and later ones are dropped without logging, while
                // Guava logs input failures after the first when all must succeed.
                if (allMustSucceed && !result.isDone()) {
                    if (future.isCancelled()) {
                        result.cancel(false);
                    } else {
                        try {
                            FutureBase.getDoneValue(future);
                        } catch (ExecutionException e) {
                            result.setException(e.getCause());
                        } catch (RuntimeException | Error e) {
                            result.setException(e);
                        }
                    }
                }
                if (remaining.decrementAndGet() == 0) {
                    whenAllDone.run();
                }
            }, DirectExecutor.INSTANCE);
        }
        return result;
    }

    /** The combined future; it runs the combiner on the executor when the inputs are done. */
    private static final class Combined extends FutureBase {
        private List inputs;

        Combined(List inputs) {
            this.inputs = inputs;
        }

        void addListenerOnce(Callable combiner, Executor executor) {
            if (isDone()) {
                return;
            }
            try {
                executor.execute(() -> {
                    if (isDone()) {
                        return;
                    }
                    try {
                        set(combiner.call());
                    } catch (Throwable t) {
                        setException(t);
                    }
                });
            } catch (RuntimeException e) {
                setException(e);
            }
        }

        @Override
        protected void clearValue() {
            List pending = inputs;
            inputs = null;
            if (pending != null && isCancelled()) {
                for (Object input : pending) {
                    ((ListenableFuture) input).cancel(wasInterrupted());
                }
            }
        }
    }
}
