// Stand-in for the aplos chart library's dimension utilities (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;

/** Converts density-independent sizes to pixels and interpolates between values. */
public final class ChartUtils {
    private ChartUtils() {
    }

    /** Converts dp to pixels with the context's metrics, or the system's when context is null. */
    public static float dpToPx(Context context, float dp) {
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, resources.getDisplayMetrics());
    }

    public static float dpToPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toPixels(Context context, float dp) {
        return dpToPx(context, dp);
    }

    /** Returns the value at fraction {@code percent} of the way from {@code from} to {@code to}. */
    public static float lerp(float from, float to, float percent) {
        return from + (to - from) * percent;
    }
}
