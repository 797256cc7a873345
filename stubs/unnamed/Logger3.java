// Stand-in for Volley's VolleyLog (outside library, not rebuilt here).
package unnamed;

import android.util.Log;
import java.util.Locale;

/** Volley's log: messages formatted printf-style under the tag "Volley". */
public final class Logger3 {
    private static final String TAG = "Volley";

    private Logger3() {}

    public static void error(String format, Object... args) {
        // VolleyLog prefixes the thread id and caller, while this stub logs only the formatted
        // text.
        Log.d(TAG, String.format(Locale.US, format, args));
    }

    public static void warning(Throwable cause, String format, Object... args) {
        Log.e(TAG, String.format(Locale.US, format, args), cause);
    }
}
