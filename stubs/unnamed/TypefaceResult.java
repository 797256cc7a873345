// Stand-in for androidx's font request result (outside library, not rebuilt here).
package unnamed;

import android.graphics.Typeface;

/** Outcome of a font request: code 0 with the loaded Typeface, or a failure code. */
public final class TypefaceResult {
    public final int code;
    public final Typeface value;

    public TypefaceResult(Typeface value) {
        this.code = 0;
        this.value = value;
    }

    public TypefaceResult(int code) {
        this.code = code;
        this.value = null;
    }
}
