/*
 * Handles dialog clicks by adding or removing the clicked item's mode flag, looked up by item
 * text, in the task's mode bits, then refreshes the task's confirm button. The branch on kind only
 * picks which task type and field are updated, and both branches follow the same steps.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

public final class MultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    // 0 updates an AncVerificationTask, any other value a HearableAncDisableTask.
    private final int kind;
    public final BaseTask task;
    public final String[] items;

    public MultiChoiceListener(BaseTask task, String[] items, int i) {
        this.kind = i;
        this.task = task;
        this.items = items;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i, boolean z) {
        int updatedModes;
        int newModes;
        int kind = this.kind;
        String[] strArr = this.items;
        if (kind != 0) {
            int currentModes = ((HearableAncDisableTask) this.task).selectedModes;
            if (z) {
                // i indexes items, so items must hold the same labels in the same order as the
                // dialog list. z is the item's new checked state.
                newModes = NoiseControlFlags.addFlag(currentModes, strArr[i]);
            } else {
                newModes = NoiseControlFlags.removeFlag(currentModes, strArr[i]);
            }
            ((HearableAncDisableTask) this.task).selectedModes = newModes;
            ((HearableAncDisableTask) this.task).updateButtonState((AlertDialog) dialogInterface);
            return;
        }
        int supportedModes = ((AncVerificationTask) this.task).supportedModes;
        if (z) {
            updatedModes = NoiseControlFlags.addFlag(supportedModes, strArr[i]);
        } else {
            updatedModes = NoiseControlFlags.removeFlag(supportedModes, strArr[i]);
        }
        ((AncVerificationTask) this.task).supportedModes = updatedModes;
        ((AncVerificationTask) this.task).updateButtonState((AlertDialog) dialogInterface);
    }
}
