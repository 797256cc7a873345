// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Application;

/** Lets parts of the app listen to the application's lifecycle through one shared tracker. */
public final class AppLifecycleMonitor {
    public final AppLifecycleTracker holder;

    public AppLifecycleMonitor(Application application) {
        this.holder = new AppLifecycleTracker(application);
    }

    public void addListener(AppLifecycleListener listener) {
        holder.listeners.add(listener);
    }

    public void removeListener(AppLifecycleListener listener) {
        holder.listeners.remove(listener);
    }
}
