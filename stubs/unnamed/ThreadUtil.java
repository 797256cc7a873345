// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.os.Looper;

/** Thread checks of the monitoring library. */
public final class ThreadUtil {
    private ThreadUtil() {}

    /** Throws unless called on the main thread. */
    public static void ensureMainThread() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            throw new IllegalStateException("Must be called on the main thread");
        }
    }

    /** The same check under the name other callers use. */
    public static void assertMainThread() {
        ensureMainThread();
    }

    /** The same check under its short name. */
    public static void a() {
        ensureMainThread();
    }
}
