// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Activity tracking state: an activity that arrives before the tracker is ready waits in
 * pendingActivity; once ready, each handled activity becomes the current one.
 */
public final class ActivityState {
    public boolean ready;
    public Activity pendingActivity;
    public WeakReference<Activity> current = new WeakReference<>(null);

    /** Takes the activity as the current one, or keeps it pending until the state is ready. */
    public synchronized void handleActivity(Activity activity) {
        if (!ready) {
            pendingActivity = activity;
            return;
        }
        current = new WeakReference<>(activity);
    }
}
