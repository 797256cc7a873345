/*
 * Turns the system-bar insets into view padding on every dispatch and returns the insets it was
 * given.
 */
package unnamed;

import android.view.View;

/**
 * Window-insets callback that keeps a screen's content clear of the system bars: kind 4 pads the
 * bottom of the test list, kind 5 pads every side of a setup wizard's content (kind 3 the TX power
 * screen's likewise).
 */
public final class WindowInsetsHandler implements WindowInsetsCallback {
    private final int kind;

    public WindowInsetsHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        android.view.WindowInsets platform = insets.toWindowInsets();
        if (platform == null) {
            // Without platform insets, the view's padding is left as it was.
            return insets;
        }
        android.graphics.Insets bars = platform.getInsets(android.view.WindowInsets.Type.systemBars());
        switch (kind) {
            case 4:
                // Padding is set, not added, so repeated dispatches don't pile up. For example, a
                // 48-pixel bottom bar always gives a bottom padding of 48.
                view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
                break;
            default:
                // Kinds 3 and 5, and any other value, replace all four sides.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                break;
        }
        return insets;
    }
}
