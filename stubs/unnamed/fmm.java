// Stand-in for kotlinx.coroutines' Android main dispatcher (MainDispatcherLoader) (outside library, not rebuilt here).
package unnamed;

import android.os.Handler;
import android.os.Looper;

/** Dispatcher on the main looper; f() is its immediate form, which runs at once when already on the main thread. */
public final class fmm extends fji {
    public static final fmm a = new fmm(false);
    private static final fmm IMMEDIATE = new fmm(true);

    private final boolean immediate;
    private Handler handler;

    private fmm(boolean immediate) {
        this.immediate = immediate;
    }

    public fmm f() {
        return IMMEDIATE;
    }

    @Override
    public boolean isDispatchNeeded(ffk context) {
        return !immediate || Looper.myLooper() != Looper.getMainLooper();
    }

    @Override
    public void dispatch(ffk context, Runnable block) {
        synchronized (this) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
        }
        // A false result from post is ignored here; kotlinx then cancels the context's job and
        // runs the block on another dispatcher.
        handler.post(block);
    }
}
