// Stand-in for androidx.loader ModernAsyncTask (outside library, not rebuilt here).
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

/** Work computed on a worker thread whose result is handed back on the main thread. */
public abstract class DeferredWork {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean failed = new AtomicBoolean();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Computes the result (on the worker thread). */
    public abstract Object compute();

    /** Called on the main thread with the result. */
    protected void onFinished(Object result) {
    }

    /** Posts the result to the main thread. */
    public void finish(Object result) {
        handler.post(() -> onFinished(result));
    }
}
