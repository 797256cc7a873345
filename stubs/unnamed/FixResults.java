// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Restart needs gathered from a run of fixers. */
public final class FixResults {
    public boolean restartProcess;
    public boolean restartApp;

    public FixResults() {}

    public boolean needsRestart() {
        return restartProcess || restartApp;
    }

    /** Restarts now: the app's other processes too when the app needs a restart, then this one. */
    public void restart(Context context) {
        if (restartApp) {
            RestartTimeouts.killProcesses(context);
        }
        RestartTimeouts.killSelf();
    }
}
