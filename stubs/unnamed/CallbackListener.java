// Stand-in for Guava's Futures.CallbackListener (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.ExecutionException;

/** Listener added to a future that hands its outcome to an OutcomeListener. */
public final class CallbackListener implements Runnable {
    final ListenableFuture future;
    final OutcomeListener callback;

    public CallbackListener(ListenableFuture future, OutcomeListener callback) {
        this.future = future;
        this.callback = callback;
    }

    @Override
    public void run() {
        Object value;
        try {
            value = FutureBase.getDoneValue(future);
        } catch (ExecutionException e) {
            callback.onFailure(e.getCause());
            return;
        } catch (RuntimeException | Error e) {
            callback.onFailure(e);
            return;
        }
        callback.onSuccess(value);
    }

    @Override
    public String toString() {
        return "CallbackListener{" + callback + "}";
    }
}
