// Stand-in for Play services' TaskExecutors (outside library, not rebuilt here).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Executors for task listeners. */
public final class TaskExecutors {
    /** Runs a listener at once on the thread that completed the task. */
    public static final Executor DIRECT = Runnable::run;
    public static final Executor direct = DIRECT;

    /** Runs a listener on the main thread. */
    public static final Executor MAIN_THREAD = command -> new Handler(Looper.getMainLooper()).post(command);

    private TaskExecutors() {
    }
}
