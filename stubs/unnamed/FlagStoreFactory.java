// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Creates the flag client context of an app: the process-wide one, built on first use. */
public final class FlagStoreFactory {
    private FlagStoreFactory() {}

    public static FlagContext create(Context context) {
        return FlagContext.getOrCreate(context);
    }
}
