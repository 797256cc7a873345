/*
 * Checks that a device which has already been paired once refuses public-key based pairing while
 * it is not discoverable. runTest first scans for the model id, pairs with the device it finds,
 * and reads the account key that this pairing left in AccountKeyStore. After a fixed 10-second
 * wait it runs testCount rounds. Each round scans for an advertisement matching that key and tries
 * to pair again, and the round passes only when the pairing is refused at the handshake step.
 * pauseBetweenRounds pads every round out to roundDurationSecs, measured from the start time the
 * round recorded.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

public final class NonDiscoverablePairingTask2 extends PairingRoundTask {

  /**
   * Key read from AccountKeyStore after the initial pairing; every round's scan filters on it.
   */
  private byte[] accountKey;
  /**
   * Target length of one round in seconds, counted from that round's own start time.
   */
  private int roundDurationSecs;
  /**
   * Number of rounds; runTest rejects values below 5, and the test needs every round to pass.
   */
  private int testCount;

  public NonDiscoverablePairingTask2() {
  }

  /**
   * Sleeps for whatever is left of the round. i is the 1-based round number and j the
   * elapsedRealtime value taken when the round began. For example, with roundDurationSecs 10 and a
   * round that used 3500 ms, it logs 'Suspend 6 sec.' (integer division) and sleeps 6500 ms.
   */
  private void pauseBetweenRounds(int i, long j) throws InterruptedException {
    // No pause follows the final round.
    if (i != this.testCount) {
      // The cast to long comes before the multiplication by 1000, so the product is computed in
      // long arithmetic.
      long elapsedRealtime =
          (((long) this.roundDurationSecs) * 1000) - (SystemClock.elapsedRealtime() - j);
      if (elapsedRealtime > 0) {
        logInfo(String.format(Locale.getDefault(), "Suspend %d sec.\n", elapsedRealtime / 1000));
        Thread.sleep(elapsedRealtime);
        return;
      }
      // The round already used up its whole budget, so this only logs and returns at once.
      logInfo("Duration for each round(secs) is too short, please enlarge it.\n");
    }
  }

  @Override
  protected String getTestName() {
    return "PublicKeyBasedPairingRequestInNonDiscoverableModeTask";
  }

  @Override
  public void runTest(Context context, Bundle bundle)
      throws InterruptedException, FastPairTestFailedException {
    super.runTest(context, bundle);
    // The round length falls back to whatever roundDurationSecs already holds when the bundle has
    // no value for it.
    this.scanTimeoutSecs = bundle.getInt("extra_scan_timeout", 30);
    this.roundDurationSecs = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", this.roundDurationSecs);
    this.testCount = bundle.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", 5);
    // Fewer than 5 rounds is rejected up front because 5 is the minimum pass count.
    if (this.testCount < 5) {
      fail(String.format(Locale.ENGLISH, "Auto test count(%d) is less than minimum pass count(%d).", Integer.valueOf(this.testCount), Integer.valueOf(5)));
    }

    if (!FastPairUtils.initServiceConnection(context)) {
      fail(
          context.getString(R.string.failed_to_initialize_service));
    }
    logFailure(String.format(Locale.ENGLISH, "Pairing time threshold is: %d ms.", FastPairUtils.getScanTimeout(deviceSpec.getDeviceType()).toMillis()));
    FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.automation_advertiser_name));
    int passCount = 0;

    // One scanner serves both the model-id scan and every account-key round. A null result from
    // the first findDevice skips the whole body and leads to the 'Fail to scan model id' failure
    // at the end.
    try (FastPairScanner scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
      logInfo(String.format(Locale.getDefault(), "Start to scan model id: %s ", this.modelId));
      BluetoothDevice device = scanner.findDevice(new ScanFilter2(this.modelId, 2), Duration.ofSeconds(this.scanTimeoutSecs));
      if (device != null) {
        logInfo(String.format(Locale.getDefault(), "Succeed to scan model id: %s ", this.modelId));
        logInfo(String.format(Locale.getDefault(), "Start to initial pair model id: %s ", this.modelId));

        // The store is scoped to the initial pairing. It is closed once the key has been read and
        // logged, before the 10-second wait.
        try (AccountKeyStore keyStore = new AccountKeyStore(context)) {
          prepareDevice(device);
          // Enabled on deviceSpec before pair is called, so it is in effect for the initial
          // pairing.
          if (leSpecVerification) {
        	  deviceSpec.enableLeSpecVerification();
          }
          // pair records into this list the steps it went through. Each step carries a message and
          // an isException flag, and the failure branch reads both.
          List<PairStep> pairSteps = new ArrayList<>();
          InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
          builder.setDeviceAddress(device.getAddress());
          builder.pairSteps = pairSteps;
          // For the initial pairing a true result is the success path. An interrupt or execution
          // error while awaiting completion is still reported as a failed initial pairing.
          if (pair(context, builder.build())) {
            try {
              awaitPairingComplete();
              logInfo(String.format(Locale.getDefault(), "pair with %s success. ", device));
              if (leSpecVerification) {
                logInfo("LE spec verification correct");
              }
            } catch (InterruptedException | ExecutionException e) {
              logFailure(
                  ObfuscatedBase.joinLines(
                      "Initial pair failed", context.getString(R.string.generic_fix_suggestion)));
              fail(null);
            }
          } else {
            // pairStep keeps the last non-exception step seen, so each exception entry is logged
            // together with the step it broke. For [Handshake, exception 'timeout'] this logs
            // 'Step: Handshake' and 'Fail reason: timeout'. An exception that comes before any
            // normal step is logged without a step line.
            PairStep pairStep = null;
            for (int stepIndex = 0; stepIndex < pairSteps.size(); stepIndex++) {
              PairStep step = pairSteps.get(stepIndex);
              if (!step.isException) {
                pairStep = step;
              } else {
                logInfo(
                    pairStep != null
                        ? String.format(
                            Locale.getDefault(),
                            "pair with %s fail. \n   Step: %s\n   Fail reason: %s",
                            device,
                            pairStep.message,
                            step.message)
                        : String.format(
                            Locale.getDefault(),
                            "pair with %s fail. \n   Fail reason: %s",
                            device,
                            step.message));
              }
            }
            logFailure(
                ObfuscatedBase.joinLines(
                    "Initial pair failed", context.getString(R.string.generic_fix_suggestion)));
            fail(null);
          }

          // A null key means the initial pairing left no account key in the store, and the test
          // fails.
          byte[] key = keyStore.getAccountKey();
          this.accountKey = key;
          if (key == null) {
            logFailure(
                ObfuscatedBase.joinLines(
                    context.getString(R.string.pairing_no_account_key),
                    context.getString(R.string.generic_fix_suggestion)));
            fail(null);
          }
          logInfo(
              context.getString(
                  R.string.pairing_account_key,
                  HexFormatter.INSTANCE.format(this.accountKey)));
        }
        logInfo(
            String.format(
                Locale.getDefault(),
                "Initial pair succeeded and start testing public key based pairing during non-discoverable mode after %d ms",
                Integer.valueOf(10000)));
        Thread.sleep(10000);
        refreshDeviceState();
        // For any device state other than 3 or 9, the validator name is switched to the public-key
        // pairing name before the rounds start.
        if (!(this.deviceState == 3 || this.deviceState == 9)) {
          FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.public_key_pairing_name));
        }
        int round = 0;
        // round only advances at the end of the body. currentRound is therefore the 1-based number
        // that is logged and passed to pauseBetweenRounds.
        while (round < this.testCount) {
          int currentRound = round + 1;
          long elapsedRealtime = SystemClock.elapsedRealtime();
          logInfo(String.format(Locale.getDefault(), "%d/%d testing. ", currentRound, this.testCount));
          logInfo(String.format(
                  Locale.getDefault(),
                  "Start to scan account key: %s",
                  HexFormatter.INSTANCE.format(this.accountKey)));
          // This scan filters on the account key instead of the model id, so a match needs an
          // advertisement carrying this key.
          BluetoothDevice scannedDevice = scanner.findDevice(new ScanFilter2(this.accountKey, 3), Duration.ofSeconds(this.scanTimeoutSecs));
          // A round with no matching advertisement neither passes nor stops the test. It still
          // pauses, but passCount falls behind testCount, so the final check fails.
          if (scannedDevice == null) {
            logInfo(context.getString(R.string.pairing_no_adv_with_account_key));
            pauseBetweenRounds(currentRound, elapsedRealtime);
          } else {
            logInfo(
                context.getString(
                    R.string.pairing_found_account_key,
                    HexFormatter.INSTANCE.format(this.accountKey)));
            logInfo(
                String.format(
                    Locale.getDefault(), "Start to pair model id: %s with public key", this.modelId));
            List<PairStep> pairSteps = new ArrayList<>();
            InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
            builder.setDeviceAddress(scannedDevice.getAddress());
            builder.pairSteps = pairSteps;
            // Here the result is inverted: a successful pair call means public-key pairing was
            // accepted during non-discoverable mode, which fails the test.
            if (pair(context, builder.build())) {
              logInfo("Test failed, causing an early termination.\n\n");
              fail(ObfuscatedBase.joinLines(
                      context.getString(R.string.key_based_pairing_test_failed),
                      context.getString(R.string.key_based_pairing_failed)));
            }
            // Walks the recorded steps, again keeping the last normal step in pairStep. Running
            // off the end without a qualifying exception entry counts as a failure.
            Iterator<PairStep> it = pairSteps.iterator();
            PairStep pairStep = null;
            // The round only passes when the handshake step is the one that fails.
            while (true) {
              if (!it.hasNext()) {
                logInfo("Test failed, causing an early termination.\n\n");
                fail(ObfuscatedBase.joinLines(
                        context.getString(R.string.key_based_pairing_test_failed),
                        context.getString(R.string.key_based_pairing_failed)));
                break;
              }
              PairStep next = it.next();
              if (!next.isException) {
                pairStep = next;
              } else {
                if (!(pairStep == null || !pairStep.message.equals("Handshake"))) {
                  logInfo(String.format(
                          Locale.ENGLISH,
                          "step: %s\n   Fail reason: %s.\n",
                          pairStep.message,
                          next.message));
                  logInfo(
                      ObfuscatedBase.joinLines(
                          context.getString(R.string.public_key_pairing_test_passed),
                          context.getString(R.string.public_key_pairing_rejected)));
                  break;
                }
                // A rejection during 'Connect GATT' is reported with its own GATT-connection
                // message. Any other failing step gets the generic key-based pairing failure.
                if (pairStep != null && pairStep.message.equals("Connect GATT")) {
                  logInfo("Test failed, causing an early termination.\n\n");
                  logFailure(ObfuscatedBase.joinLines(
                          context.getString(R.string.gatt_connection_failed),
                          context.getString(R.string.generic_fix_suggestion)));
                  fail(null);
                }
                logInfo("Test failed, causing an early termination.\n\n");
                fail(ObfuscatedBase.joinLines(
                        context.getString(R.string.key_based_pairing_test_failed),
                        context.getString(R.string.key_based_pairing_failed)));
              }
            }
            // Counts the round once the step walk has ended. refreshDeviceState then updates
            // deviceState before the next round.
            passCount++;
            refreshDeviceState();
            pauseBetweenRounds(currentRound, elapsedRealtime);
          }
          round = currentRound;
        }
        // Every round has to pass. With testCount 5 and one round that found no advertisement,
        // this reports 'Pass rate(4/5) not meet the requirement.'
        if (passCount < this.testCount) {
          logFailure(ObfuscatedBase.joinLines(
                  String.format(Locale.ENGLISH, "Pass rate(%d/%d) not meet the requirement.", passCount, this.testCount),
                  context.getString(R.string.generic_fix_suggestion)));
          fail(null);
        }
        logInfo(ObfuscatedBase.joinLines(
                context.getString(R.string.public_key_pairing_test_passed),
                context.getString(R.string.public_key_pairing_passed)));
        return;
      }
      // Reached only when the model-id scan returned null, because the found-device branch ends
      // with return.
      logFailure(
          ObfuscatedBase.joinLines(
              String.format(Locale.getDefault(), "Fail to scan model id: %s ", this.modelId),
              context.getString(R.string.generic_fix_suggestion)));
      fail(null);
    }
  }
}
