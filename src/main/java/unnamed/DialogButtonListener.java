/*
 * The constructor used decides the mode. With a latch, the listener logs the message on the task
 * and then releases the latch. Without one, the kind picks how owner, first and second are cast
 * and written. The same kind number can mean different things in the two modes: kind 0 is cancel
 * with a latch but a text entry without.
 */
package unnamed;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/**
 * Single-choice dialog item (kind 6: the bonded device picked for the SASS tests), the OK button of
 * a text input dialog (kinds 0, 3, 4, 5: the entered text; kind 2: the battery test's minutes), or a button of a
 * task's confirmation dialog (kind 1: confirm, kind 0: cancel), which reports the answer and
 * releases the waiting task.
 */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int kind;
    private final java.util.concurrent.CountDownLatch latch;

    public DialogButtonListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
        // A null latch is what routes onClick to the text and choice cases.
        this.latch = null;
    }

    public DialogButtonListener(BaseTask task, String message, android.content.Context context,
            java.util.concurrent.CountDownLatch latch, int kind) {
        this.owner = task;
        this.first = message;
        this.second = context;
        this.kind = kind;
        this.latch = latch;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (latch != null) {
            // The task's confirmation dialog: confirm posts the message as passed, cancel as failed.
            if (kind == 1) {
                ((BaseTask) owner).logInfo((String) first);
            } else {
                ((BaseTask) owner).logFailure((String) first);
            }
            // Logging comes first, so the task, once released, finds the answer already recorded.
            latch.countDown();
            return;
        }
        switch (kind) {
            // The text is stored before the latch counts down, so the thread released from await
            // reads the new value.
            case 0:
            case 3:
            case 4:
            case 5:
                // A text asked of the user: the entered text replaces the held value.
                ((java.util.concurrent.atomic.AtomicReference) owner)
                        .set(((android.widget.EditText) first).getText().toString());
                ((java.util.concurrent.CountDownLatch) second).countDown();
                return;
            // The entered text must parse as an int; Integer.parseInt throws NumberFormatException
            // otherwise, before the latch is counted down.
            case 2:
                // The number of minutes the battery test plays its tone.
                ((BatteryLevelUpdateVerificationTask) owner).durationMinutes =
                        Integer.parseInt(((android.widget.EditText) first).getText().toString());
                ((java.util.concurrent.CountDownLatch) second).countDown();
                return;
            case 6: {
                // which is the index of the tapped item, so the name list must match the order of
                // the choices shown. The name then looks up the device in the map, which gives
                // null for a missing name.
                String name = (String) ((List) second).get(which);
                ((SassTestPresenter) owner).selectedDevice =
                        (android.bluetooth.BluetoothDevice) ((Map) first).get(name);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown dialog kind " + kind);
        }
    }
}
