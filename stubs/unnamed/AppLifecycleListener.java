// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;

/** Told of the app's activity steps, of its moves to the foreground and background, and of memory trims. */
public interface AppLifecycleListener {
    void onCreated(Activity activity);

    void onStarted(Activity activity);

    void onResumed(Activity activity);

    void onPaused(Activity activity);

    void onStopped(Activity activity);

    void onForeground();

    void onBackground();

    void onTrimMemory(int level);
}
