// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** A component built from the application context. */
public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }
}
