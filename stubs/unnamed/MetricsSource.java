// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Source of the memory metric: the context whose running processes are read. */
public final class MetricsSource {
    public final Context context;

    public MetricsSource(Context context) {
        this.context = context;
    }
}
