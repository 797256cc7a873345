/*
 * Cancel handler that unchecks the given switch when its dialog is dismissed without a button, as
 * IntegrationTestController's dialogs use it.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Switch;

public final class SwitchCancelListener implements DialogInterface.OnCancelListener {
    public final Switch switchView;

    public SwitchCancelListener(Switch switchView) {
        this.switchView = switchView;
    }

    @Override
    public void onCancel(DialogInterface di) {
        switchView.setChecked(false);
    }
}
