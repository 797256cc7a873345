// Stand-in for Guava's AsyncCallable (outside library, not rebuilt here).
package unnamed;

/** Work that starts and returns a future, run by submitAsync and scheduleAsync. */
public interface ResultCallback {
    ListenableFuture call() throws Exception;
}
