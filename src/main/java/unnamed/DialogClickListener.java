/*
 * Every kind takes the same path and only dismisses the dialog, so the kind number changes nothing
 * about a click.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that only closes its dialog (kinds 1, 6, 7, 8: the OK of a notice, the cancel of a
 * question).
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    private final int kind;

    public DialogClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                dialog.dismiss();
        }
    }
}
