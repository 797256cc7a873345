// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

/** Reports a fix attempt whose status could not be marked; the report stays in the system log. */
public class FixReporter {
    public void report(android.content.Context context, FixAttempt attempt, FixSource source) {
        Log.w("AppDoctor", "Fix attempt " + attempt.uuid + " of type " + attempt.type + " not marked");
    }
}
