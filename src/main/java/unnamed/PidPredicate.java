/*
 * Matches a RunningAppProcessInfo whose pid equals the one given at construction.
 */
package unnamed;

import android.app.ActivityManager;

/** Matches a process by its Android PID. */
public final class PidPredicate implements DeviceQuery {
    public final int pid;

    public PidPredicate(int pid) {
        this.pid = pid;
    }

    @Override
    public final boolean matches(Object obj) {
        // A non-RunningAppProcessInfo argument throws ClassCastException.
        return ((ActivityManager.RunningAppProcessInfo) obj).pid == this.pid;
    }
}
