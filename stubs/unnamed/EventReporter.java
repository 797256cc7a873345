// Stand-in for the Play services event-code reporter (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Counts reported event codes per app, in a preferences file. */
public final class EventReporter {
    private static final EventReporter INSTANCE = new EventReporter();

    private EventReporter() {
    }

    public static EventReporter getInstance() {
        return INSTANCE;
    }

    public synchronized void report(int code, Context context) {
        SharedPreferences prefs = context.getSharedPreferences("gms_event_reporter", Context.MODE_PRIVATE);
        String key = Integer.toString(code);
        prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
    }
}
