// Stand-in for appcompat StandardMenuPopup (outside library, not rebuilt here).
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A menu popup under an anchor view; it closes when the anchor stops being shown. d is the
 * anchor's tree observer, b the layout listener on it.
 */
public class fn implements ShowablePopup {
    private final View anchor;
    private final PopupWindow window;
    public ViewTreeObserver d;
    public final ViewTreeObserver.OnGlobalLayoutListener b;

    public fn(View anchor, ListView list) {
        this.anchor = anchor;
        this.window = new PopupWindow(list, anchor.getWidth(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.b = () -> {
            if (isShowing() && !anchor.isShown()) {
                dismiss();
            }
        };
    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        d = anchor.getViewTreeObserver();
        d.addOnGlobalLayoutListener(b);
        anchor.addOnAttachStateChangeListener(new AttachStateListener(this, 2));
        window.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        window.dismiss();
        if (d != null) {
            if (!d.isAlive()) {
                d = anchor.getViewTreeObserver();
            }
            d.removeOnGlobalLayoutListener(b);
            d = null;
        }
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }
}
