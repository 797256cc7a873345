// Stand-in for Guava's ImmediateCancelledFuture (outside library, not rebuilt here).
package unnamed;

/** A future that is cancelled from the start. */
public final class CancelledFuture extends FutureBase {
    /** The shared cancelled future. */
    public static final CancelledFuture INSTANCE = new CancelledFuture();

    public CancelledFuture() {
        super.cancel(false);
    }
}
