// Stand-in for ViewCompat's platform insets-listener wrapper (outside library, not rebuilt here).
package unnamed;

import android.view.View;
import android.view.WindowInsets;

/** Platform insets listener that hands the insets to a compat listener. */
public final class WindowInsetsListenerWrapper implements View.OnApplyWindowInsetsListener {
    private final View view;
    private final WindowInsetsCallback callback;

    public WindowInsetsListenerWrapper(View view, WindowInsetsCallback callback) {
        this.view = view;
        this.callback = callback;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
        WindowInsetsCompat result = callback.onApplyWindowInsets(v, WindowInsetsCompat.toWindowInsetsCompat(insets, view));
        return result == null ? null : result.toWindowInsets();
    }
}
