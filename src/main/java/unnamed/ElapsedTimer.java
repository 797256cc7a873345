/*
 * Wraps SystemClock.elapsedRealtime so that subclasses can replace the time source; currentTime
 * falls back to elapsed unless overridden.
 */
package unnamed;

import android.os.SystemClock;

/**
 * A clock of the spot and timing bindings: the time since boot ({@link #elapsed}) and the time
 * that a reading is stamped with ({@link #currentTime}, the elapsed time unless a source says
 * otherwise). {@link #INSTANCE} is the shared one.
 */
public abstract class ElapsedTimer {
    public static final ElapsedTimer INSTANCE = new TimeSupplier();

    public long elapsed() {
        return SystemClock.elapsedRealtime();
    }

    public long currentTime() {
        return elapsed();
    }
}
