// Stand-in for androidx's font request callback (outside library, not rebuilt here).
package unnamed;

import android.graphics.Typeface;

/** Told when a requested font has loaded, or why it failed. */
public abstract class FontResultCallback {
    /**
     * Abstract in this stub, unlike androidx, where both callbacks have empty bodies that a
     * subclass may leave alone.
     */
    public abstract void onTypefaceRetrieved(Typeface typeface);

    public abstract void onTypefaceRequestFailed(int reason);
}
