// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** Listener of the flag storage for one backing; also gives the preferences used as flag input. */
public final class PrefsBacking {
    public final int backing;
    public volatile boolean notified;

    public PrefsBacking(int backing) {
        this.backing = backing;
    }

    /** Called when the stored flags of the backing were loaded. */
    public void onLoaded() {
        notified = true;
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("phenotype_flags", Context.MODE_PRIVATE);
    }
}
