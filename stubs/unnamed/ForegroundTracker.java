// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the started activities; above zero the app is in the foreground. */
public final class ForegroundTracker extends ActivityCallbacksBase {
    public static int counter = 0;
    public final AtomicInteger foregroundCount = new AtomicInteger();

    @Override
    public void onActivityStarted(android.app.Activity activity) {
        foregroundCount.incrementAndGet();
    }

    @Override
    public void onActivityStopped(android.app.Activity activity) {
        foregroundCount.decrementAndGet();
    }
}
