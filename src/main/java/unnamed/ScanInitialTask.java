/*
 * Evaluates the first scan before initial pairing. It clears the activity's result callback and
 * earlier results, fills the progress bar, and adds test-step rows for discovery, advertising
 * interval and transmit power. When no device was tracked, it reports not found and moves to state
 * 7. Otherwise it reports the found address, checks the average interval against
 * BleConstants.shortDelay, stores the transmit power in the controller for the later
 * subsequent-pairing comparison, and picks the next state from the power reading and canRetry.
 */
package unnamed;

import android.widget.ProgressBar;

import java.time.Duration;

import java.util.Locale;

/** Evaluates the pre-scan result for initial pairing and reports the test steps. */
public final class ScanInitialTask implements Runnable {
  public final PairingController session;

  public ScanInitialTask(PairingController controller) {
    session = controller;
  }

  @Override
  public final void run() {
    PairingController pairingController = session;
    pairingController.logInfo("processPreScanResult - Scan for Initial Pairing");
    pairingController.activity.resultCallback = null;
    pairingController.clearResults();
    ProgressBar progressBar = pairingController.progressBar;
    progressBar.setProgress(progressBar.getMax());
    // ScanResultConsumer creates rssiTracker on the first matching result, so null here means no
    // match was tracked.
    if (pairingController.rssiTracker == null) {
      pairingController.log(
          5,
          "FastPair: device (" + pairingController.expectedId + ") not found");

      TestStepAdapter testStepAdapter = pairingController.testStepAdapter;
      IntegrationTestItemBuilder itemBuilder = IntegrationTestItem.builder();
      itemBuilder.messageType = 2;
      itemBuilder.setTitleResourceId(R.string.pairing_step_scan);
      itemBuilder.setResultMessage(
          pairingController.getFormattedString(
              R.string.provider_not_found, pairingController.expectedId));
      testStepAdapter.add(itemBuilder.build());
      pairingController.transitionTo(7);
      return;
    }
    String address = pairingController.rssiTracker.device.getAddress();
    pairingController.log(
        4,
        "FastPair: device (" + pairingController.expectedId + ") found: " + BluetoothAddressUtils.formatDeviceAddress(address));

    TestStepAdapter testStepAdapter = pairingController.testStepAdapter;
    IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
    builder.messageType = 1;
    builder.setTitleResourceId(R.string.pairing_step_scan);
    builder.setResultMessage(
        pairingController.getFormattedString(
            R.string.provider_found, pairingController.expectedId, address));
    testStepAdapter.add(builder.build());

    boolean enoughProgress = false;
    int averageInterval = pairingController.rssiTracker.averageInterval();
    Duration maxInterval = BleConstants.shortDelay;
    // A negative average fails the check as well as one above the limit; with a 100 ms limit, for
    // example, an average of 80 passes while 120 or -1 fails.
    if (averageInterval <= maxInterval.toMillis() && averageInterval >= 0) {
      testStepAdapter = pairingController.testStepAdapter;
      builder = IntegrationTestItem.builder();
      builder.messageType = 1;
      builder.setTitleResourceId(R.string.pairing_step_verify_frequency);
      builder.setResultMessage(pairingController.getFormattedString(R.string.frequency_in_pairing_mode_passed, String.valueOf(averageInterval)));
      testStepAdapter.add(builder.build());

      pairingController.activity.appendTestResult(
          pairingController.testIndex, pairingController.getFormattedString(R.string.pairing_interval_result, averageInterval));

      // Only the passing branch marks the interval step; a failing interval is reported but does
      // not by itself stop the flow.
      pairingController.setStep(PairingStep3.VERIFY_FREQUENCY_IN_PAIRING_MODE);
    } else {
      testStepAdapter = pairingController.testStepAdapter;
      builder = IntegrationTestItem.builder();
      builder.messageType = 3;
      builder.setTitleResourceId(R.string.pairing_step_verify_frequency);
      builder.setResultMessage(pairingController.getFormattedString(R.string.pairing_interval_too_long_initial, String.valueOf(averageInterval), maxInterval.toMillis()));
      testStepAdapter.add(builder.build());

      pairingController.activity.appendTestResult(
          pairingController.testIndex,
          pairingController.getFormattedString(R.string.pairing_interval_too_long_initial, String.valueOf(averageInterval), maxInterval.toMillis()));
    }

    // The power is stored in the controller because ScanSubsequentTask compares the later
    // advertisement's power with this value.
    pairingController.txPower = pairingController.rssiTracker.currentTxPower();
    String txPowerMessage;
    // Integer.MIN_VALUE and 127 are both treated as no reading, and only a real reading sets
    // enoughProgress.
    if (pairingController.txPower == Integer.MIN_VALUE || pairingController.txPower == 127) {
      txPowerMessage = String.format(Locale.getDefault(), "%s %s", pairingController.getString(R.string.le_tx_power), pairingController.getString(R.string.tx_power_not_found));
    } else {
      txPowerMessage = String.format(Locale.getDefault(), "%s %s: %d", pairingController.getString(R.string.le_tx_power), pairingController.getString(R.string.tx_power_value), Integer.valueOf(pairingController.txPower));
      enoughProgress = true;
    }
    pairingController.log(5, txPowerMessage);

    testStepAdapter = pairingController.testStepAdapter;
    builder = IntegrationTestItem.builder();
    // The row gets type 1 with a power reading and type 2 without one.
    builder.messageType = enoughProgress ? 1 : 2;
    builder.setTitleResourceId(R.string.pairing_step_tx_power);
    builder.setResultMessage(txPowerMessage);
    testStepAdapter.add(builder.build());

    pairingController.activity.appendTestResult(pairingController.testIndex, txPowerMessage);
    // The flow goes to state 2 if a power reading was found or canRetry is set, and to state 7
    // only when both are missing.
    if (!pairingController.canRetry && !enoughProgress) {
      pairingController.transitionTo(7);
    } else {
      pairingController.transitionTo(2);
    }
  }
}
