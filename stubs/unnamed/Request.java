// Stand-in for androidx CallbackToFutureAdapter.Completer (outside library, not rebuilt here).
package unnamed;

/** Completes the future made by FutureAdapter: once, with a value, a failure or a cancel. */
public final class Request {
    private final FutureBase future;

    Request(FutureBase future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.set(value);
    }

    public boolean setException(Throwable failure) {
        return future.setException(failure);
    }

    public boolean setCancelled() {
        return future.cancel(true);
    }
}
