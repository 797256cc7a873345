// Stand-in for Guava's ImmediateFailedFuture (outside library, not rebuilt here).
package unnamed;

/** A future that is done from the start with a failure. */
public final class FailedFuture extends FutureBase {
    public FailedFuture(Throwable throwable) {
        setException(throwable);
    }
}
