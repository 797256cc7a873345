// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Watches the application's activities and passes each step on to the listeners; the foreground
 * tracker it holds decides when the app enters the foreground (first started activity) and leaves
 * it (last stopped activity).
 */
public final class AppLifecycleTracker extends ActivityCallbacksBase implements ComponentCallbacks2 {
    public final ForegroundTracker holder = new ForegroundTracker();
    final List<AppLifecycleListener> listeners = new CopyOnWriteArrayList<>();

    public AppLifecycleTracker(Application application) {
        // The foreground tracker is registered first, so it has counted an activity before this
        // tracker looks at the count.
        application.registerActivityLifecycleCallbacks(holder);
        application.registerActivityLifecycleCallbacks(this);
        application.registerComponentCallbacks(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        for (AppLifecycleListener listener : listeners) {
            listener.onCreated(activity);
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        for (AppLifecycleListener listener : listeners) {
            listener.onStarted(activity);
        }
        if (holder.foregroundCount.get() == 1) {
            for (AppLifecycleListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        for (AppLifecycleListener listener : listeners) {
            listener.onResumed(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        for (AppLifecycleListener listener : listeners) {
            listener.onPaused(activity);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        for (AppLifecycleListener listener : listeners) {
            listener.onStopped(activity);
        }
        if (holder.foregroundCount.get() == 0) {
            for (AppLifecycleListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        for (AppLifecycleListener listener : listeners) {
            listener.onTrimMemory(level);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {}

    @Override
    public void onLowMemory() {}
}
