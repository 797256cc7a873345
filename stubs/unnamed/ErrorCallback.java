// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

/** Fallback of a failed flag fetch: logs the failure and completes with no value. */
public final class ErrorCallback implements Callback2 {
    private final Object owner;
    private final int kind;

    public ErrorCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Object failure) {
        Log.w("FlagStore", "Flag fetch failed for " + ((FlagStore) owner).name, (Throwable) failure);
        return null;
    }
}
