// Stand-in for androidx's font callback delivery task (outside library, not rebuilt here).
package unnamed;

import android.graphics.Typeface;

/**
 * Delivers a font request's outcome to its callback on the executor it is posted to: kind 13
 * hands over the loaded Typeface, kind 0 the failure code.
 */
public final class DispatchRunnable implements Runnable {
    private final FontResultCallback callback;
    private final Object value;
    private final int kind;

    public DispatchRunnable(Object callback, Object value, int kind) {
        this.callback = (FontResultCallback) callback;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 13) {
            callback.onTypefaceRetrieved((Typeface) value);
        } else {
            callback.onTypefaceRequestFailed((Integer) value);
        }
    }
}
