// Stand-in for Guava's ListenableFuture (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** A future that runs registered listeners, each on its own executor, once it is done. */
public interface ListenableFuture extends Future {
    /** Runs the listener on the executor when this future completes, at once if it already has. */
    void addListener(Runnable listener, Executor executor);
}
