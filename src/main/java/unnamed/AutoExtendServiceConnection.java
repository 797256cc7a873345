/*
 * Runnable that calls FastPairUtils.triggerServiceConnection with the Context it holds each time
 * it runs; how often it runs is up to whoever schedules it.
 */
package unnamed;

import android.content.Context;

/** Asks Play services again to keep the validator's service connection, run every few minutes. */
public final class AutoExtendServiceConnection implements Runnable {
    private final Context context;

    public AutoExtendServiceConnection(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        FastPairUtils.triggerServiceConnection(context);
    }
}
