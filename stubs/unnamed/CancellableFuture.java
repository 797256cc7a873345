// Stand-in for Guava's SettableFuture (outside library, not rebuilt here).
package unnamed;

/** A future completed from outside, by a value, a failure or another future it then follows. */
public final class CancellableFuture extends FutureBase {
    public CancellableFuture() {
    }

    /** Completes this future as the given one completes; cancelling this one cancels that one. */
    public boolean complete(ListenableFuture future) {
        return setFuture(future);
    }
}
