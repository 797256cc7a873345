/*
 * Evaluates the scan run after pairing, when the device is expected to advertise with the account
 * key. It clears the activity's result callback, fills the progress bar, and adds rows for the
 * account-key advertisement, the advertising interval and the transmit power. No tracked device
 * ends in state 7 at once. Otherwise the latest scan's service data is shown, the average interval
 * is checked against BleConstants.mediumDelay, and the current transmit power is compared with the
 * value ScanInitialTask stored. Only a present, equal reading leads to state 5; every other
 * outcome leads to state 7.
 */
package unnamed;

import android.os.ParcelUuid;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

import java.time.Duration;

import java.util.Locale;

/** Evaluates the scan result for subsequent pairing and reports the test steps. */
public final class ScanSubsequentTask implements Runnable {
  public final PairingController session;

  public ScanSubsequentTask(PairingController controller) {
    session = controller;
  }

  @Override
  public final void run() {
    PairingController pairingController = session;
    pairingController.logInfo("processScanningResult - Scan for Subsequent Pairing");
    IntegrationActivity activity = pairingController.activity;
    byte[] serviceData = null;
    activity.resultCallback = null;
    ProgressBar progressBar = pairingController.progressBar;
    progressBar.setProgress(progressBar.getMax());
    if (pairingController.rssiTracker == null) {
      TestStepAdapter testStepAdapter = pairingController.testStepAdapter;
      IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
      builder.messageType = 2;
      builder.setTitleResourceId(R.string.pairing_step_verify_account_key);
      builder.setResultMessage(pairingController.getString(R.string.pairing_no_adv_with_account_key));
      testStepAdapter.add(builder.build());
      pairingController.activity.appendTestResult(
          pairingController.testIndex, pairingController.getString(R.string.pairing_no_adv_with_account_key));
      pairingController.transitionTo(7);
      return;
    }
    HexFormatter hexFormatter = HexFormatter.serviceDataFormat;
    RssiTracker rssiTracker = pairingController.rssiTracker;
    // The latest scan is read only when the tracker holds scans; a missing scan record surfaces as
    // NullPointerException, which is logged and leaves serviceData null.
    if (!rssiTracker.isEmpty()) {
      try {
        serviceData =
            rssiTracker.latestScan.getScanRecord().getServiceData(new ParcelUuid(FastPairUuids.serviceUuid));
      } catch (NullPointerException e) {
        Log.d("BluetoothLeDevice", "getFastPairServiceData null error.");
      }
    }
    int txPowerMatches = 0;
    // Missing service data is shown as the hex of an empty array instead of failing, and the
    // account-key row is still given type 1.
    if (serviceData == null) {
      serviceData = new byte[0];
    }
    String hexString = hexFormatter.format(serviceData);
    TestStepAdapter testStepAdapter = pairingController.testStepAdapter;
    IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
    builder.messageType = 1;
    builder.setTitleResourceId(R.string.pairing_step_verify_account_key);
    builder.setResultMessage(pairingController.getFormattedString(R.string.pairing_found_account_key, hexString));
    testStepAdapter.add(builder.build());
    pairingController.activity.appendTestResult(
        pairingController.testIndex, pairingController.getFormattedString(R.string.pairing_found_account_key, hexString));
    // The account-key step is marked whenever a device was tracked, whatever its service data.
    pairingController.setStep(PairingStep3.VERIFY_ACCOUNT_KEY);
    int averageInterval = pairingController.rssiTracker.averageInterval();
    Duration maxInterval = BleConstants.mediumDelay;
    // The bounds are the same as in the initial check but use mediumDelay, and a negative average
    // also fails.
    if (averageInterval <= maxInterval.toMillis() && averageInterval >= 0) {
      testStepAdapter = pairingController.testStepAdapter;
      builder = IntegrationTestItem.builder();
      builder.messageType = 1;
      builder.setTitleResourceId(R.string.pairing_step_verify_frequency);
      builder.setResultMessage(pairingController.getFormattedString(R.string.frequency_in_pairing_mode_passed, String.valueOf(averageInterval)));
      testStepAdapter.add(builder.build());
      pairingController.activity.appendTestResult(
          pairingController.testIndex, pairingController.getFormattedString(R.string.pairing_interval_result, averageInterval));
      pairingController.setStep(PairingStep3.VERIFY_FREQUENCY_NOT_IN_PAIRING_MODE);
    } else {
      testStepAdapter = pairingController.testStepAdapter;
      builder = IntegrationTestItem.builder();
      builder.messageType = 3;
      builder.setTitleResourceId(R.string.pairing_step_verify_frequency);
      builder.setResultMessage(pairingController.getFormattedString(R.string.pairing_interval_too_long_subsequent, String.valueOf(averageInterval), maxInterval.toMillis()));
      testStepAdapter.add(builder.build());
      pairingController.activity.appendTestResult(
          pairingController.testIndex,
          pairingController.getFormattedString(R.string.pairing_interval_too_long_subsequent, String.valueOf(averageInterval), maxInterval.toMillis()));
    }
    int currentTxPower = pairingController.rssiTracker.currentTxPower();
    String txPowerMessage;
    // A missing reading is checked first, so a stored Integer.MIN_VALUE from the initial scan can
    // never count as a match.
    if (currentTxPower == Integer.MIN_VALUE || currentTxPower == 127) {
      txPowerMessage = String.format(Locale.getDefault(), "%s %s", pairingController.getString(R.string.tx_power_in_subsequent_advertisement), pairingController.getString(R.string.tx_power_not_found));
    } else if (currentTxPower != pairingController.txPower) {
      // This uses the resource's format string in the default locale and fills in the current
      // power first, then the stored power.
      txPowerMessage = String.format(pairingController.getString(R.string.pairing_tx_power_mismatch), Integer.valueOf(currentTxPower), Integer.valueOf(pairingController.txPower));
    } else {
      txPowerMatches = 1;
      txPowerMessage = String.format(Locale.getDefault(), "%s %s: %d", pairingController.getString(R.string.tx_power_in_subsequent_advertisement), pairingController.getString(R.string.tx_power_value), Integer.valueOf(currentTxPower));
    }
    pairingController.log(5, txPowerMessage);
    testStepAdapter = pairingController.testStepAdapter;
    builder = IntegrationTestItem.builder();
    builder.messageType = txPowerMatches != 0 ? 1 : 2;
    builder.setTitleResourceId(R.string.pairing_step_verify_tx_power);
    builder.setResultMessage(txPowerMessage);
    testStepAdapter.add(builder.build());
    pairingController.activity.appendTestResult(pairingController.testIndex, txPowerMessage);
    // A failed interval does not block state 5; only the power comparison decides the next state.
    if (txPowerMatches != 0) {
      pairingController.transitionTo(5);
    } else {
      pairingController.transitionTo(7);
    }
  }
}
