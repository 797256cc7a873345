/*
 * Keeps started and resumed activity counts, which the LifecycleListener2 registered on the
 * application in the constructor updates. Two flags make listener notification happen once per
 * foreground or idle transition, and a main-looper Handler runs backgroundTask after the last
 * activity pauses.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import java.util.HashSet;
import java.util.Set;

/** Tracks app foregrounding and backgrounding from activity lifecycle events. */
public final class ForegroundMonitor {
    public ClassLabel lastActivityName;
    public int startedCount = 0;
    public int resumedCount = 0;
    public boolean pendingResumeNotify = true;
    public boolean pendingIdleNotify = true;
    public Handler handler = null;
    public final Runnable backgroundTask;
    public final Set listeners = new HashSet();

    public ForegroundMonitor(Context context) {
        Handler handler = new Handler(context.getMainLooper());
        this.handler = handler;

        this.backgroundTask = new TaskRunnable(this, 7, null);
        ((Application) context.getApplicationContext())
                .registerActivityLifecycleCallbacks(new LifecycleListener2(this));
    }

    /**
     * Proceeds only when no activity is started and pendingResumeNotify is still true; setting
     * pendingIdleNotify lets the next first start notify again.
     */
    public final void notifyIfIdle() {
        if (this.startedCount != 0 || !this.pendingResumeNotify) {
            return;
        }

        for (ForegroundListener listener : (Set<ForegroundListener>) this.listeners) {
        }
        this.pendingIdleNotify = true;
    }
}
