// Stand-in for Guava's Futures.NonCancellationPropagatingFuture (outside library, not rebuilt here).
package unnamed;

/**
 * Follows the result of a delegate future without passing its own cancellation back to it; it is
 * added to the delegate as a listener and copies the result when run.
 */
public final class NonPropagatingFuture extends FutureBase implements Runnable {
    private ListenableFuture delegate;

    public NonPropagatingFuture(ListenableFuture delegate) {
        this.delegate = delegate;
    }

    @Override
    public void run() {
        ListenableFuture source = delegate;
        // If run early, this stub does nothing, whereas Guava's version calls setFuture and
        // follows the delegate to its end.
        if (source == null || !source.isDone()) {
            return;
        }
        if (source.isCancelled()) {
            cancel(false);
            return;
        }
        try {
            set(getDoneValue(source));
        } catch (java.util.concurrent.ExecutionException e) {
            setException(e.getCause());
        } catch (RuntimeException | Error e) {
            setException(e);
        }
    }

    @Override
    protected void clearValue() {
        delegate = null;
    }

    @Override
    public String pendingToString() {
        ListenableFuture source = delegate;
        return source == null ? null : "delegate=[" + source + "]";
    }
}
