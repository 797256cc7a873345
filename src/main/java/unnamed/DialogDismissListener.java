/*
 * The kind picks how target is cast. Kinds 3 and 5 to 8 count down a latch, 15 and 16 set the
 * presenter's CSIP flag to true or false, 17 submits, 19 exits, and 9 dismisses the fragment.
 * Kinds 4, 18 and any other unlisted kind throw IllegalArgumentException when clicked.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button that acts on the screen or presenter that asked: 15/16 the LE-audio presenter's
 * CSIP question, 17 submit a failed run anyway, 19 leave the test list without submitting, 9 leave
 * the TX power calibration of an unsupported chipset. Kinds 3 and 5 to 8 are the buttons of a
 * task's prompt that only release the waiting task (the latch).
 */
public final class DialogDismissListener implements DialogInterface.OnClickListener {
    private final Object target;
    private final int kind;

    public DialogDismissListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
                ((java.util.concurrent.CountDownLatch) target).countDown();
                return;
            case 9:
                ((TxPowerCalFragment) target).dismiss();
                return;
            case 15:
                ((LeAudioTestPresenter) target).isCsipSupported = true;
                return;
            case 16:
                ((LeAudioTestPresenter) target).isCsipSupported = false;
                return;
            case 17:
                ((TestDeviceFragment) target).submitResult();
                return;
            case 19:
                ((BackPressCallback) target).exitFragment();
                return;
            default:
                throw new IllegalArgumentException("Unknown dialog kind " + kind);
        }
    }
}
