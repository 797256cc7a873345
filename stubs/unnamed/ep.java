// Stand-in for appcompat CascadingMenuPopup (outside library, not rebuilt here).
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ListView;
import android.widget.PopupWindow;

/**
 * A menu popup under an anchor view; it closes when the anchor stops being shown. e is the
 * anchor's tree observer, c the layout listener on it.
 */
public class ep implements ShowablePopup {
    private final View anchor;
    private final PopupWindow window;
    public ViewTreeObserver e;
    public final ViewTreeObserver.OnGlobalLayoutListener c;

    public ep(View anchor, ListView list) {
        this.anchor = anchor;
        this.window = new PopupWindow(list, anchor.getWidth(), android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
        this.c = () -> {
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
        e = anchor.getViewTreeObserver();
        e.addOnGlobalLayoutListener(c);
        anchor.addOnAttachStateChangeListener(new AttachStateListener(this, 0));
        window.showAsDropDown(anchor);
    }

    @Override
    public void dismiss() {
        window.dismiss();
        if (e != null) {
            if (!e.isAlive()) {
                e = anchor.getViewTreeObserver();
            }
            e.removeOnGlobalLayoutListener(c);
            e = null;
        }
    }

    @Override
    public boolean isShowing() {
        return window.isShowing();
    }
}
