// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/** Frame sampling settings: the cached frame period and the display refresh rate. */
public final class SamplingConfig {
    public static long cachedPeriod;

    private SamplingConfig() {}

    /** The refresh rate of the default display, absent when there is none. */
    public static OptionalValue forContext(Context context) {
        DisplayManager manager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        Display display = manager == null ? null : manager.getDisplay(Display.DEFAULT_DISPLAY);
        if (display == null) {
            return AbsentValue.INSTANCE;
        }
        return OptionalValue.of(Float.valueOf(display.getRefreshRate()));
    }
}
