// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

/** Waits the restart timeout (ten minutes) and then kills this process. */
public final class ProcessRestartTask implements Runnable {
    private final int kind;

    public ProcessRestartTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(600000L);
        } catch (InterruptedException e) {
            Log.e("AppDoctorRestartUtil", "Interrupted. Killing process now.", e);
            Thread.currentThread().interrupt();
        }
        RestartTimeouts.killSelf();
    }
}
