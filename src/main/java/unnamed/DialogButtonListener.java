package unnamed;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;

/** Single-choice dialog item (kind 6: the bonded device picked for the SASS tests). */
public final class DialogButtonListener implements DialogInterface.OnClickListener {
    private final Object owner;
    private final Object first;
    private final Object second;
    private final int kind;

    public DialogButtonListener(Object owner, Object first, Object second, int kind) {
        this.owner = owner;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 6: {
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
