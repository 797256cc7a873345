// Stand-in for androidx OnApplyWindowInsetsListener (outside library, not rebuilt here).
package unnamed;

import android.view.View;

/** Handles the window insets a view receives, returning what is left. */
public interface WindowInsetsCallback {
    WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets);
}
