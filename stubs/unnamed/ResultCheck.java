// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.util.Log;

import java.util.concurrent.Future;

/** Checks the outcome of the flag-storage load once it is done; a failure is logged. */
public final class ResultCheck implements Runnable {
    private final Object result;
    private final int kind;

    public ResultCheck(Object result, int kind) {
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            ((Future) result).get();
        } catch (Exception e) {
            Log.w("FlagStorage", "Failed to load flag storage", e);
        }
    }
}
