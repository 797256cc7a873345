// Stand-in for appcompat ForwardingListener (outside library, not rebuilt here).
package unnamed;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Touch listener of a view that opens a popup on a long press and then keeps the touch
 * gesture to itself until it ends.
 */
public abstract class PopupForwardingListener implements View.OnTouchListener {
    protected final View src;
    private boolean forwarding;
    private final Runnable longPress = () -> forwarding = onForwardingStarted();

    public PopupForwardingListener(View src) {
        this.src = src;
        src.setLongClickable(true);
    }

    /** The popup to forward to, or null. */
    public abstract ShowablePopup getPopup();

    /** Opens the popup; true when forwarding should start. */
    public abstract boolean onForwardingStarted();

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Unlike appcompat's ForwardingListener, no event is passed on to the popup's list and
        // getPopup is never called; only the consumed result follows the long press.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                forwarding = false;
                src.postDelayed(longPress, ViewConfiguration.getLongPressTimeout());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                src.removeCallbacks(longPress);
                boolean was = forwarding;
                forwarding = false;
                return was;
            default:
                break;
        }
        return forwarding;
    }
}
