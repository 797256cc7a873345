/*
 * Updates the shared ForegroundMonitor counters from activity lifecycle callbacks. The first
 * resume out of zero either notifies listeners once through pendingResumeNotify or cancels a
 * pending backgroundTask. The last pause records the activity's label and posts backgroundTask
 * after 700 ms. Stop calls notifyIfIdle after decrementing the started count.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;

import java.util.Set;

/** A global activity listener that gathers whether the app is in the foreground or background. */
final class LifecycleListener2 extends ActivityCallbacksBase {
    final ForegroundMonitor monitor;

    public LifecycleListener2(ForegroundMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        ForegroundMonitor monitor = this.monitor;
        monitor.resumedCount++;
        // A count of 1 means the number of resumed activities just went from 0 to 1.
        if (monitor.resumedCount == 1) {
            if (monitor.pendingResumeNotify) {
                for (ForegroundListener listener : (Set<ForegroundListener>) monitor.listeners) {
                    listener.onResumed(ClassLabel.forClass(activity.getClass()));
                }
                // Clearing the flag means later first resumes skip notifying and take the cancel
                // path instead.
                monitor.pendingResumeNotify = false;
                return;
            }
            Handler handler = monitor.handler;
            ApiUtils.checkNotNull(handler);
            Runnable runnable = monitor.backgroundTask;
            ApiUtils.checkNotNull(runnable);
            // A resume within 700 ms of the last pause removes the queued backgroundTask, so
            // moving between activities does not run it.
            handler.removeCallbacks(runnable);
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        ForegroundMonitor monitor = this.monitor;
        monitor.resumedCount--;
        // Only the pause that takes the resumed count to 0 schedules the task.
        if (monitor.resumedCount == 0) {
            monitor.lastActivityName = ClassLabel.forClass(activity.getClass());
            Handler handler = monitor.handler;
            ApiUtils.checkNotNull(handler);
            Runnable runnable = monitor.backgroundTask;
            ApiUtils.checkNotNull(runnable);
            // backgroundTask runs 700 ms later unless a resume cancels it first.
            handler.postDelayed(runnable, 700);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        ForegroundMonitor monitor = this.monitor;
        monitor.startedCount++;
        // Acts only when the started count goes from 0 to 1 and the idle flag is set, then clears
        // the flag so later first starts skip it.
        if (monitor.startedCount == 1 && monitor.pendingIdleNotify) {
            for (ForegroundListener listener : (Set<ForegroundListener>) monitor.listeners) {
                ClassLabel.forClass(activity.getClass());
            }
            monitor.pendingIdleNotify = false;
        }
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ForegroundMonitor monitor = this.monitor;
        monitor.startedCount--;
        ClassLabel.forClass(activity.getClass());
        // Has to follow the decrement, since notifyIfIdle checks for a started count of 0.
        monitor.notifyIfIdle();
    }
}
