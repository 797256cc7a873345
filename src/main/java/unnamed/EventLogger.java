/*
 * One-shot timer on the main looper. A single expiry Runnable is posted with a 30-second delay and
 * removed on cancel; when it runs, it logs under the tag and then runs the timeout action. Because
 * the same Runnable object is always the one posted and removed, at most one expiry is pending per
 * logger.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

/**
 * Named one-shot timeout timer on the main looper: start() (re)arms it, cancel() disarms it, and
 * the timeout action runs when it expires.
 */
public final class EventLogger {
    /** How long a started timer waits before its action runs. */
    public static final long TIMEOUT_MILLIS = 30_000L;

    private final String tag;
    private final Runnable onTimeout;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Held in one field so that removeCallbacks matches the exact Runnable that postDelayed
     * queued; a new method reference on each call would not be removed.
     */
    private final Runnable expiry = this::expire;

    public EventLogger(String tag, Runnable onTimeout) {
        this.tag = tag;
        this.onTimeout = onTimeout;
    }

    /**
     * The tag validator's logger of a run, built by the graph from the ringing-device, BLE config
     * and executor providers; its timer carries the validator's tag and has no timeout action.
     */
    public EventLogger(DependencyProvider ringingInfo, DependencyProvider bleConfig, DependencyProvider executor) {
        this("ValidatorImpl", () -> { });
    }

    /** Arms the timer; a timer that is already running starts over. */
    public final void start() {
        // Removing the pending expiry first keeps a restart from leaving two expiries queued.
        handler.removeCallbacks(expiry);
        handler.postDelayed(expiry, TIMEOUT_MILLIS);
    }

    public final void cancel() {
        handler.removeCallbacks(expiry);
    }

    private void expire() {
        // Runs on the main thread, so the timeout action does too.
        Log.i(tag, "timer expired");
        onTimeout.run();
    }
}
