/*
 * Sends a click to one of two screens, chosen by the kind fixed at construction: the TX power
 * calibration dialog (0 to 2) or the test list (5, 6). The target is cast to that screen's type on
 * every click, so a kind paired with the other screen's object fails with ClassCastException.
 */
package unnamed;

import android.bluetooth.le.ScanSettings;
import android.view.View;

/**
 * Click listener of the test list's buttons (kind 5: the confirmation switch goes to the presenter,
 * kind 6: submit) and of the TX power calibration's Start/Stop (0), OK (1) and Cancel (2) buttons.
 */
public final class TxPowerButtonListener implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public TxPowerButtonListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                TxPowerCalFragment fragment = (TxPowerCalFragment) target;
                // Only state 1 starts a run; in any other state the same button acts as Stop.
                if (fragment.state != 1) {
                    fragment.stopCalibration();
                    return;
                }
                // A new run calibrates the first device seen from now on.
                fragment.state = 2;
                // Clearing the address and the tracker lets the scan callbacks lock onto the next
                // device they hear and build a fresh tracker. The level, time and distance lists
                // are reset so nothing from an earlier run carries over.
                fragment.address = null;
                fragment.txPowerModel = null;
                fragment.bleTxPowerLevel = Integer.MIN_VALUE;
                fragment.timeList.clear();
                fragment.distanceList.clear();
                fragment.startTimeMillis = System.currentTimeMillis();
                fragment.startButton.setText(R.string.stop);
                // Scans in low-latency mode and delivers results to the fragment's listener.
                fragment.session.startScan(null,
                        new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build(),
                        fragment.listener);
                return;
            }
            case 1: {
                // OK keeps the calibrated level and leaves the screen.
                TxPowerCalFragment fragment = (TxPowerCalFragment) target;
                fragment.stopCalibration();
                fragment.dismiss();
                return;
            }
            case 2: {
                // Cancel goes back to the level the device advertised and leaves the screen.
                TxPowerCalFragment fragment = (TxPowerCalFragment) target;
                fragment.stopCalibration();
                fragment.txPowerLevel = fragment.bleTxPowerLevel;
                fragment.dismiss();
                return;
            }
            case 5: {
                TestDeviceFragment fragment = (TestDeviceFragment) target;
                fragment.categoryTester.onSwitchClick(fragment.switchView);
                return;
            }
            case 6:
                ((TestDeviceFragment) target).onSubmitClicked();
                return;
            default:
                // Kinds 3 and 4, and any other unlisted value, throw here on the first click, not
                // at construction.
                throw new IllegalArgumentException("Unknown click kind " + kind);
        }
    }
}
