// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import java.util.List;

/** Restart helpers of the fixer framework and its pending restart-timeout threads. */
public final class RestartTimeouts {
    public static Thread processThread;
    public static Thread appThread;

    private RestartTimeouts() {}

    /** Kills the app's processes other than this one. */
    public static void killProcesses(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager == null ? null : manager.getRunningAppProcesses();
        if (processes == null) {
            return;
        }
        int myPid = Process.myPid();
        int myUid = Process.myUid();
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid != myPid && info.uid == myUid) {
                Process.killProcess(info.pid);
            }
        }
    }

    /** Kills this process. */
    public static void killSelf() {
        Process.killProcess(Process.myPid());
    }
}
