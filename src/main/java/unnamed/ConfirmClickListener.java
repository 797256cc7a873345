/*
 * Positive-button handler for the LE audio integration dialog. It forwards to
 * IntegrationTestController.onConfirmed with the switch, a constant true and the support flag
 * captured when the dialog was built.
 */
package unnamed;

import android.content.DialogInterface;
import android.widget.Switch;

public final class ConfirmClickListener
        implements DialogInterface.OnClickListener {

    public final IntegrationTestController owner;
    public final Switch switchView;
    public final boolean checked;


    public ConfirmClickListener(IntegrationTestController owner, Switch sw, boolean isLeAudioSupported) {
        this.owner = owner;
        this.switchView = sw;
        this.checked = isLeAudioSupported;

    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The captured flag goes into onConfirmed's third parameter, while its second always
        // receives true here.
        owner.onConfirmed(switchView, true, checked);
    }
}
