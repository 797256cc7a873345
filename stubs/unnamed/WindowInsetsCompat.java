// Stand-in for androidx WindowInsetsCompat (outside library, not rebuilt here).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Window insets as handed to compat listeners; wraps the platform insets. */
public final class WindowInsetsCompat {
    private final WindowInsets insets;

    private WindowInsetsCompat(WindowInsets insets) {
        this.insets = insets;
    }

    public static WindowInsetsCompat toWindowInsetsCompat(WindowInsets insets, View view) {
        // The view is ignored here; androidx uses an attached view to fill in the root window
        // insets.
        return new WindowInsetsCompat(insets);
    }

    public WindowInsets toWindowInsets() {
        return insets;
    }

    public int getSystemWindowInsetTop() {
        return insets.getSystemWindowInsetTop();
    }

    public int getSystemWindowInsetBottom() {
        return insets.getSystemWindowInsetBottom();
    }
}
