// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReferenceArray;
import java.util.logging.Level;

/** Small helpers of the flag code: slot initialisation and logging. */
public final class Utils {
    private Utils() {}

    /** Fills an empty slot; false when another value got there first. */
    public static boolean compareAndSetAt(AtomicReferenceArray array, int index, Object value) {
        return array.compareAndSet(index, null, value);
    }

    public static void log(Level level, Executor executor, String format, Object... args) {
        Log.println(priority(level), "FlagStore", String.format(format, args));
    }

    public static void logError(Level level, Executor executor, Throwable throwable, String format, Object... args) {
        Log.println(priority(level), "FlagStore", String.format(format, args) + "\n" + Log.getStackTraceString(throwable));
    }

    private static int priority(Level level) {
        int value = level.intValue();
        if (value >= Level.SEVERE.intValue()) {
            return Log.ERROR;
        }
        if (value >= Level.WARNING.intValue()) {
            return Log.WARN;
        }
        if (value >= Level.INFO.intValue()) {
            return Log.INFO;
        }
        return Log.DEBUG;
    }
}
