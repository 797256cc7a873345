/*
 * Reacts to finished edits in a text field in one of two ways, chosen by kind; the other two
 * callbacks do nothing.
 */
package unnamed;

import android.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;

import com.google.location.nearby.apps.fastpair.validator.ui.view.DeviceCardView;

public final class DialogTextWatcher implements TextWatcher {
    private final int kind;
    final Object target;

    public DialogTextWatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable charSequence) {
        switch (this.kind) {
        // For kinds 0 and 1, target must be an AlertDialog, and its positive button (id -1) is
        // enabled only while the text is non-empty.
        case 0:
        case 1:
            ((AlertDialog) this.target).getButton(-1).setEnabled(charSequence.length() > 0);
            break;
        default:
            // Any other kind treats target as a DeviceCardView. Null or empty text gives status 2,
            // other text gives 4, and that status is both recorded with the text and shown on the
            // card.
            String obj = charSequence != null ? charSequence.toString() : null;
            if (obj == null) {
                obj = "";
            }
            int i = obj.length() == 0 ? 2 : 4;
            ResultLogger.getInstance().record(obj, i);
            ((DeviceCardView) this.target).updateStatus(i);
            break;
        }
    }
}
