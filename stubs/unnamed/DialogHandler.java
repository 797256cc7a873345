// Stand-in for appcompat AlertController.ButtonHandler (outside library, not rebuilt here).
package unnamed;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Delivers a dialog's button clicks: what is the button, obj its listener; 1 dismisses. */
public final class DialogHandler extends Handler {
    static final int MSG_DISMISS = 1;
    /**
     * The dialog is held strongly, whereas appcompat's ButtonHandler keeps it in a WeakReference.
     */
    private final DialogHost dialog;

    public DialogHandler(DialogHost dialog) {
        super(Looper.getMainLooper());
        this.dialog = dialog;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == MSG_DISMISS) {
            ((DialogInterface) msg.obj).dismiss();
            return;
        }
        if (msg.obj instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) msg.obj).onClick(dialog, msg.what);
        }
    }
}
