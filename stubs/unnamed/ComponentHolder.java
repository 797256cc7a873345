// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.app.Activity;
import android.os.SystemClock;
import android.util.Log;

/** Startup measurement: the process-start mark and the first-draw milestones of the app. */
public final class ComponentHolder {
    /** The process-wide holder, told about first draws by the pre-draw listeners. */
    public static final ComponentHolder tracker = new ComponentHolder();

    public TimeStamp firstDraw;
    public TimeStamp fullyDrawn;
    public TimeStamp firstPreDraw;
    public TimeStamp firstIdle;
    public final long[] marks = new long[4];

    /** Records the uptime of milestone index (0 is application creation). */
    public void mark(int index) {
        marks[index] = SystemClock.uptimeMillis();
    }

    public void onFirstDraw(Activity activity) {
        if (firstDraw == null) {
            firstDraw = TimeStamp.now();
        }
    }

    /** Writes a timing as a trace-style log line. */
    public static void logTiming(String name, long millis) {
        Log.i("Primes", name + " " + millis);
    }
}
