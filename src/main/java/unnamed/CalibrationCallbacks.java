/*
 * Scan callback for one calibration step. It logs state changes and feeds scans of the tracked
 * device into the step's RSSI tracker. For the first scan that matches the account-key filter, it
 * records the address and, when possible, the advertised Tx power.
 */
package unnamed;

import android.util.Log;

final class CalibrationCallbacks extends Callbacks {

  final CalibrationStepFragment fragment;

  public CalibrationCallbacks(CalibrationStepFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onStateChanged(int state) {
    Log.w("CalibrationFragment", fragment.getString(R.string.error_calibration_state, state));
  }

  @Override
  public void onScanResult(int status, BleSession session) {
    CalibrationStepFragment fragment = this.fragment;
    // Scans are added only while a tracker exists, and only when the scan's console item equals
    // the tracker's device.
    RssiTracker stats = fragment.scanStatistics;
    if (stats != null) {
      ConsoleItem sessionConsoleItem = session.getConsoleItem();
      if (stats.device.equals(sessionConsoleItem)) {
        fragment.scanStatistics.addScan(session);
      }
    }
    // Only the first matching scan gets through, because foundAddress is set right away, so Tx
    // power is read at most once per step.
    if (fragment.foundAddress == null && AccountKeyFilterParser.matches(session, fragment.accountKeyFilter)) {
      fragment.foundAddress = session.getConsoleItem().address;
      int txPower = fragment.txPower;
      // Tx power is replaced only while it still holds Integer.MIN_VALUE or 127. A null scan
      // record throws NullPointerException, which is swallowed and leaves txPower as it was.
      if (txPower == Integer.MIN_VALUE || txPower == 127) {
        try {
          fragment.txPower = session.getScanRecord().getTxPowerLevel();
          Log.i("CalibrationFragment", CommonUtils.formatMessage(fragment.txPower, "Gets Tx Power Level from BLE:"));
        } catch (NullPointerException e) {
          // ignore
        }
      }
    }
  }
}
