// Stand-in for androidx CallbackToFutureAdapter (outside library, not rebuilt here).
package unnamed;

/** Turns callback-style work into a future. */
public final class FutureAdapter {
    private FutureAdapter() {
    }

    /** A future completed by the resolver's completer; fails if the resolver throws. */
    public static ListenableFuture toFuture(Callback1 resolver) {
        FutureBase future = new FutureBase() {
        };
        Request completer = new Request(future);
        try {
            resolver.apply(completer);
        } catch (Exception e) {
            future.setException(e);
        }
        return future;
    }
}
