/*
 * Runs a two-phone Fast Pair check, and the result of restarting Bluetooth at start-up picks this
 * phone's role. If the restart succeeds, the phone reads the other phone's JSON payload from the
 * clipboard, scans for the provider by its account key, subsequent-pairs it for each round and
 * reports failures, average stage times and a 95% pass rate. If it fails, the phone initial-pairs
 * the provider by model id, fetches the new account key and shows it with the module name and
 * build info as a QR code. The rounds share state through fields that pairWithDevice and
 * shouldRetryPairing update: accountKey, roundCount, retryCount, pairDurationMs and failureStats.
 * encodeQrCode builds that code itself: mode choice, bit stream, Reed-Solomon blocks, mask scoring
 * and scaling to a Bitmap.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;

import java.nio.charset.Charset;
import java.time.Duration;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicBoolean;

import lombok.SneakyThrows;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Automatic cross-seeker subsequent pairing test. The key steps are as follows:
 *
 * <p>1. First phone initial pairs the device and shows the account key and module name as a QR
 * code.
 *
 * <p>2. Second phone receives the account key.
 *
 * <p>3. Second phone scans the device by the account key.
 *
 * <p>4. Complete subsequent pairing.
 */
public final class CrossSeekersSubsequentPairingTask extends PairingRoundTask {
  private static final String TAG = "CrossSeekersAutoSubsequentPairingTask";

  // Maximum number of retried rounds.
  private static final int MAX_RETRY_COUNT = 10;

  /**
   * Module name from the start extras. The second phone checks it against the module name carried
   * in the first phone's JSON payload.
   */
  private String moduleName;

  /**
   * Raw account key. The first phone fetches it after initial pairing; the second phone decodes it
   * from the payload's hex string and scans and pairs with it.
   */
  private byte[] accountKey;
  /**
   * Minimum wall-clock length of a round in seconds. waitForRoundEnd sleeps off whatever the round
   * did not use.
   */
  private int roundDurationSecs;
  /**
   * Planned round count, -1 by default, in which case the loop runs no rounds. A retried round
   * increments it so the loop runs one more round.
   */
  private int roundCount;
  /**
   * Rounds added as retries. After the loop they are subtracted from roundCount so the summary
   * counts only the rounds that were asked for.
   */
  private int retryCount;

  /**
   * Rounds that paired within the time threshold. It is the divisor for the per-stage averages.
   */
  private long pairedRoundCount;

  /**
   * Time from roundStartMillis to the PAIR_FINISHED stage of the last pairing attempt. -1 means no
   * attempt has finished pairing yet.
   */
  private long pairDurationMs = -1;

  /**
   * Start time of the current pairing attempt, on the elapsedRealtime clock. Stage timestamps and
   * pairDurationMs are measured from it.
   */
  private long roundStartMillis;
  /**
   * Per-step sum of stage offsets over successful rounds, divided by pairedRoundCount in the
   * summary.
   */
  private final Map<PairingStep, Long> stageDurations = new EnumMap<>(PairingStep.class);
  /**
   * Failure counts per PairingScenario and reason. successCount is derived from it.
   */
  private DeviceId failureStats;

  /** Whether an LE Audio connection is requested for the prior initial pairing. */
  private boolean expectLeAudioForInitialPairing;

  /** Whether an LE Audio connection is requested for the main subsequent pairing. */
  private boolean expectLeAudioForSubsequentPairing;

  /**
   * Set to true when start begins and to false once the first phone has shown its QR code. The
   * bond made by initial pairing then survives reset.
   */
  private boolean forgetDevicesOnReset;

  @Override
  protected String getTaskName() {
    return TAG;
  }

  @Override
  public void reset(Context context) {
    // When the flag is set, every bonded device is unpaired. Any exception is only logged, so
    // reset always goes on to clear state and unregister the receiver.
    if (forgetDevicesOnReset) {
      Log.d(TAG, "Reset to clean bluetooth environment");

      try {
        FastPairUtils.unpairAllBondedDevices(context);
      } catch (Exception e) {
        Log.d(TAG, "Forget all devices", e);
      }
    } else {
      Log.d(TAG, "Not unpair device on reset");
    }

    cleanUpState();
    // unregisterReceiver throws IllegalArgumentException for a receiver that was never registered.
    // That case is logged instead of stopping the reset.
    if (bluetoothEnableReceiver != null) {
      try {
        context.unregisterReceiver(bluetoothEnableReceiver);
      } catch (IllegalArgumentException e) {
        Log.w(TAG, "Failed to unregister BT enable receiver", e);
      }
    }
    FastPairUtils.stopAutoExtendService();
  }

  @Override
  @SneakyThrows
  public void start(Context context, final Bundle extras) {
    super.start(context, extras);

    // Defaults: 30 s scan timeout, 90 s pair timeout, and -1 for the round duration and round
    // count.
    moduleName = extras.getString("extra_module_name");
    scanTimeoutSecs = extras.getInt("extra_scan_timeout", 30);
    pairTimeoutSecs = extras.getInt("extra_pair_timeout", 90);
    roundDurationSecs = extras.getInt(
        "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", -1);
    roundCount = extras.getInt(
        "com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", -1);
    expectLeAudioForInitialPairing =
        extras.getBoolean(
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_PRIOR_INITIAL_PAIRING",
            false);
    expectLeAudioForSubsequentPairing =
        extras.getBoolean(
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_CROSS_SEEKERS_TEST_EXPECT_LE_AUDIO_CONNECTION_FOR_MAIN_SUBSEQUENT_PAIRING",
            false);
    // Forget bonded devices on reset unless the first-phone flow clears this flag later.
    forgetDevicesOnReset = true;

    // The lambda can only capture an effectively final value, so the AtomicBoolean carries
    // resetBluetooth's result back from the handler to this method.
    AtomicBoolean success = new AtomicBoolean(true);
    FastPairUtils.postAndWait(handler, () -> resetBluetooth(context, success));
    // Second-phone flow: the Bluetooth restart succeeded, so this phone runs the
    // subsequent-pairing rounds with the account key it received.
    if (success.get()) {
      retryCount = 0;
      pairedRoundCount = 0;
      stageDurations.clear();
      // Non-Pixel phones may override the requested LE Audio expectation, as
      // resolveLeAudioExpectation decides.
      leSpecManager.leAudio =
          resolveLeAudioExpectation(expectLeAudioForSubsequentPairing, leSpecManager.leAudio);
      logInfo(
          String.format(
              Locale.getDefault(), "Expected LE Audio connection for main subsequent pairing: %b",
              leSpecManager.leAudio));

      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.failed_to_initialize_service));
      }

      // Get account key with module name
      StringBuilder outputBuilder = new StringBuilder();
      // getOobAccountKey appends the clipboard text. An empty or missing clip leaves the builder
      // empty, and parsing "" then throws JSONException, which leads to the parse failure below.
      FastPairUtils.postAndWait(handler, () -> getOobAccountKey(context, outputBuilder));
      String accountKeyHex = null;
      // This local shadows the moduleName field. The comparison below checks the first phone's
      // module name against this phone's extra.
      String moduleName = null;
      String fastPairManufacturer = null;
      String fastPairModel = null;
      try {
        JSONObject rootJson = new JSONObject(outputBuilder.toString());
        accountKeyHex = rootJson.getString("account key");
        moduleName = rootJson.getString("module name");
        fastPairManufacturer = rootJson.getString("provider manufacturer");
        fastPairModel = rootJson.getString("provider model");
      } catch (JSONException e) {
        fail("Failed to parse JSON string: " + e.toString());
      }
      log(String.format(Locale.ENGLISH,
            "Parsed JSON results: account key: %s, module name: %s, provider manufacturer: %s, provider model: %s",
            accountKeyHex, moduleName, fastPairManufacturer, fastPairModel));
      if (!moduleName.equals(this.moduleName)) {
        fail(String.format(Locale.ENGLISH,
            "Run initial pairing with module: [%s], but current module is: [%s]", moduleName, this.moduleName));
      }
      // The same getScanTimeout value is later used as the upper limit for pairDurationMs.
      logInfo(
          String.format(
              Locale.ENGLISH,
              "Pairing time threshold is: %d ms.",
              FastPairUtils.getScanTimeout(leSpecManager.isLeDualMode()).toMillis()));
      failureStats = new DeviceId((char[]) null);
      // A single scanner, opened with try-with-resources, serves every round and is closed once
      // the loop ends.
      try (FastPairScanner fastPairScanner =
          new FastPairScanner(context, FastPairUtils.buildScanSettings(), /* startScanningNow= */ true)) {
        accountKey = HexFormatter.INSTANCE.decode(accountKeyHex);
        // The bound is re-read on each pass, so a roundCount++ from a retry inside pairWithDevice
        // adds one more iteration.
        for (int round = 0; round < roundCount; round++) {
          // Start of the round on the elapsedRealtime clock. waitForRoundEnd pads the round to
          // roundDurationSecs from this point.
          long roundStart = SystemClock.elapsedRealtime();
          log(String.format(Locale.getDefault(), "%d/%d testing. ", round + 1 , roundCount));

          log(
                  String.format(
                          Locale.getDefault(),
                          "Start to scan account key: %s",
                          HexFormatter.INSTANCE.encode(accountKey)));
          final ScanFilter2 scanFilters = new ScanFilter2(accountKey, 3);
          BluetoothDevice device =
                  fastPairScanner.findDevice(scanFilters, Duration.ofSeconds(scanTimeoutSecs));

          // No advertisement with this account key within scanTimeoutSecs. The round is recorded
          // as a SCAN_ACCOUNT_KEY failure and skipped, still waiting out its time slot.
          if (device == null) {
            failureStats.recordFailure(
                    PairingScenario.SCAN_ACCOUNT_KEY, "NO_BLE_ADV_WITH_ACCOUNT_KEY");
            logFailure(context.getString(R.string.error_no_ble_adv_with_account_key));
            waitForRoundEnd(round + 1, roundStart);
            continue;
          }
          log(
                  context.getString(
                          R.string.beacon_received_with_account_key,
                          HexFormatter.INSTANCE.encode(accountKey)));
          log(
                  String.format(
                          Locale.getDefault(),
                          "Start to subsequent pair model id: %s with account key: %s ",
                          modelId,
                          HexFormatter.INSTANCE.encode(accountKey)));
          if (pairWithDevice(context, device, /* useAccountKey= */ true)) {
            log("Subsequent pair succeeded");
            // A round counts as successful only if pairing finished faster than the threshold,
            // unless the integration config turns this check off.
            if (LocalConfigs.getBoolean2(
                BoolConfigKey.SKIP_PAIRING_TIME_VERIFICATION_ON_INTEGRATION)
                || pairDurationMs
                    < FastPairUtils.getScanTimeout(leSpecManager.isLeDualMode()).toMillis()) {
              boolean isDualDevice = leSpecManager != null && leSpecManager.isLeDualMode();
              // Each stage's offset from roundStartMillis is added to its running sum. With stage
              // timestamps of 1,200 and 2,000 ms in two successful rounds, the sum is 3,200 and
              // the average shown is 1,600.0 ms.
              for (PairingStep step : PairingStep.getSteps(isDualDevice)) {
                long stageTimestamp =
                    session.recorder.getStageTimestamp(step) - roundStartMillis;
                stageDurations.put(
                    step, stageDurations.getOrDefault(step, 0L) + stageTimestamp);
              }
              pairedRoundCount++;
              // The plural form uses the duration truncated to whole seconds, so 2,900 ms is shown
              // as 2 seconds.
              log(
                      context
                              .getResources()
                              .getQuantityString(
                                      R.plurals.pairing_time,
                                      (int) Duration.ofMillis(pairDurationMs).toSeconds(),
                                      (int) Duration.ofMillis(pairDurationMs).toSeconds()));
            } else {
              logFailure(
                      context.getString(
                              R.string.error_pairing_time_too_long,
                              pairDurationMs,
                              FastPairUtils.getScanTimeout(leSpecManager.isLeDualMode()).toMillis()));
              // A pairing that succeeds but is too slow is a PAIR_TIME failure, not a
              // SUBSEQUENT_PAIR one.
              failureStats.recordFailure(PairingScenario.PAIR_TIME, "PAIRING_TIME_TOO_LONG");
              logFailure(context.getString(R.string.subsequent_pairing_complete_failure));
            }
            // Every round is torn down whether or not it passed, so the next round starts from the
            // same state.
            tearDownRound();
          } else {
            logFailure("Subsequent pair failed");
            tearDownRound();
          }
          waitForRoundEnd(round + 1, roundStart);
        }
      }
      log(context.getString(R.string.all_tests_completed) + "\n\n");
      // Undoes the rounds added by retries. With 10 rounds asked for and 2 retries, the loop ran
      // 12 rounds and the summary uses 10.
      if (retryCount > 0) {
        logInfo(
            String.format(
                Locale.ENGLISH,
                "Remove failed round was caused by BT start, rounds: %d -> %d.",
                roundCount,
                roundCount - retryCount));
        roundCount -= retryCount;
      }
      StringBuilder successBuilder = new StringBuilder();
      successBuilder.append("Summary\n");
      // Each recorded failure, in any scenario, takes one success away from the remaining round
      // count. With 20 rounds, 1 scan failure and 1 slow pairing, 18 successes are reported.
      int successCount = roundCount;
      for (PairingScenario scenario : PairingScenario.values()) {
        int failCount = failureStats.getFailureCount(scenario);
        successCount -= failCount;
      }
      successBuilder.append(
          String.format(
              Locale.getDefault(),
              "%s success: %d\n",
              PairingScenario.SUBSEQUENT_PAIR.label,
              successCount));
      for (PairingScenario scenario : PairingScenario.values()) {
        int failCount = failureStats.getFailureCount(scenario);
        if (failCount != 0) {
          successBuilder.append(
              String.format(
                  Locale.getDefault(), "%s fail: %d\n", scenario.label, failCount));
          for (Map.Entry<String, Integer> entry :
              failureStats.getFailureDetails(scenario).entrySet()) {
            successBuilder.append(
                String.format(Locale.getDefault(), "\t%s fail: %d\n", entry.getKey(), entry.getValue()));
          }
        }
      }
      log(successBuilder.toString());

      // Averages are shown only when at least one round passed, which also keeps the division away
      // from zero. WRITE_ACCOUNT_KEY is left out, and PAIR_FINISHED is labelled as the overall
      // pairing time.
      if (pairedRoundCount > 0) {
        String pairTimeSummary = "Average pairing stage time for successful rounds are:\n";
        boolean isDualDevice = leSpecManager != null && leSpecManager.isLeDualMode();
        for (PairingStep step : PairingStep.getSteps(isDualDevice)) {
          if (step.equals(PairingStep.WRITE_ACCOUNT_KEY)) {
            continue;
          }
          Long totalStageTime = stageDurations.get(step);
          double stageAvg = (double) totalStageTime / pairedRoundCount;
          pairTimeSummary += String.format(
                  Locale.ENGLISH,
                  "%s: %.1f ms\n",
                  step.equals(PairingStep.PAIR_FINISHED) ? "Pairing time" : step.label,
                  stageAvg);
        }
        log(pairTimeSummary);
      }

      // With no rounds left, for example when the default count of -1 was used, there is no rate
      // to compute and the method just returns.
      if (roundCount <= 0) {
        return;
      }
      // The check passes at 95% or more: 19 of 20 rounds gives 0.95, which is logged, while 18 of
      // 20 gives 0.90, which is failed.
      double successRate = successCount / (double) roundCount;
      String successMessage =
          String.format(
              Locale.ENGLISH,
              "Success rate is %.1f%%.\n"
                  + "Initial and subsequent pass rate requests 95%% for self test.",
              100.0 * successRate);
      if (successRate >= 0.95) {
        log(successMessage);
      } else {
        fail(successMessage);
      }
    } else {
      // First-phone flow: the Bluetooth restart did not succeed, so this phone initial-pairs by
      // model id and hands the account key to the other phone.
      leSpecManager.leAudio =
          resolveLeAudioExpectation(expectLeAudioForInitialPairing, leSpecManager.leAudio);
      logInfo(
          String.format(
              Locale.getDefault(),
              "Expected LE Audio connection for prior initial pairing: %b",
              leSpecManager.leAudio));

      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.failed_to_initialize_service));
      }

      FastPairUtils.updateValidatorName(
          context, handler, context.getString(R.string.automation_advertiser_name));
      // Failure statistics start empty here too. This flow pairs once without an account key, so
      // pairWithDevice never counts a retry for it.
      failureStats = new DeviceId((char[]) null);
      try (FastPairScanner fastPairScanner =
          new FastPairScanner(context, FastPairUtils.buildScanSettings(), /* startScanningNow= */ true)) {
        log(String.format(Locale.getDefault(), "Start to scan model id: %s ", modelId));
        BluetoothDevice device =
            fastPairScanner.findDevice(new ScanFilter2(modelId, 2), Duration.ofSeconds(scanTimeoutSecs));
        if (device == null) {
          fail(String.format(Locale.getDefault(), "Fail to scan model id: %s ", modelId));
        }
        log(String.format(Locale.getDefault(), "Succeed to scan model id: %s ", modelId));
        log(String.format(Locale.getDefault(), "Start to initial pair model id: %s ", modelId));
        // The key store is opened before pairing so it can supply the account key that initial
        // pairing wrote, and it is closed right after the key is logged.
        try (AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
          if (!pairWithDevice(context, device, /* useAccountKey= */ false)) {
            fail("Initial pair failed");
          }
          accountKey = accountKeyStore.fetchAccountKey();
          if (accountKey == null) {
            fail(context.getString(R.string.account_key_error));
          }
          log(
              context.getString(
                  R.string.account_key_received, HexFormatter.INSTANCE.encode(accountKey)));
        }
        // The payload uses the same four keys that the second-phone flow parses from the
        // clipboard. Manufacturer and model come from this phone's Build fields.
        String jsonString = null;
        try {
          final String hexAccountKey = HexFormatter.INSTANCE.encode(accountKey);
          JSONObject rootJson = new JSONObject();
          rootJson.put("account key", hexAccountKey);
          rootJson.put("module name", moduleName);
          rootJson.put("provider manufacturer", Build.MANUFACTURER);
          rootJson.put("provider model", Build.MODEL);
          jsonString = rootJson.toString();
        } catch (JSONException e) {
          fail(CommonUtils.buildErrorMessage(e, "Failed to create JSON string: "));
        }
        log(String.format(Locale.getDefault(), "Succeed to generate QR code string: %s", jsonString));
        Bitmap qrcode = null;
        try {
          qrcode = encodeQrCode(jsonString);
        } catch (QrEncodingException e) {
          fail(CommonUtils.buildErrorMessage(e, "Failed to encode QR code: "));
        }
        // Stops reset from unpairing, so the provider stays bonded to this phone while the other
        // phone runs its rounds.
        forgetDevicesOnReset = false;
        final Bitmap finalQrCode = qrcode;
        // The dialog is shown through the task handler. The fail call that follows only marks the
        // end of this preparatory run.
        FastPairUtils.postAndWait(handler, () -> displayQrCode(context, finalQrCode));
        fail("This is just a preliminary step, so the intentionally displayed failure message can be ignored. Please complete your main testing and upload the results on the other phone.");
      }
    }
  }

  /**
   * Pads a round up to roundDurationSecs and does nothing after the final round. With a 60 s
   * duration and 45,000 ms already used, it logs 15 s and sleeps 15,000 ms; an overrun only logs a
   * failure. Because round is compared with roundCount using ==, a retry that grows roundCount
   * moves the point where the last round is detected.
   */
  private void waitForRoundEnd(int round, long roundStartMillis) throws InterruptedException {
    if (round == roundCount) {
      return;
    }
    long suspendTimeMillis =
        roundDurationSecs * 1000L - (SystemClock.elapsedRealtime() - roundStartMillis);
    if (suspendTimeMillis > 0) {
      long secondsToSleep = suspendTimeMillis / 1000L;
      log(String.format(Locale.getDefault(), "Suspend %d sec.\n", secondsToSleep));
      Thread.sleep(suspendTimeMillis);
    } else {
      logFailure("Duration for each round(secs) is too short, please enlarge it.\n");
    }
  }

  /**
   * Runs one pairing attempt through runPairingConfig with the account key, or with none for
   * initial pairing. It returns true only when pairing finishes and waitForConnection then
   * completes. On failure it either counts a retry, for subsequent pairing past the timeout, or
   * records a SUBSEQUENT_PAIR failure with a reason taken from the collected steps.
   */
  private boolean pairWithDevice(Context context, BluetoothDevice device, boolean useAccountKey) {
    prepareDevice(device);
    if (verbose) {
      leSpecManager.reset();
    }
    // Resetting the start time and pairDurationMs here makes stage offsets and the time check
    // refer to this attempt only.
    roundStartMillis = SystemClock.elapsedRealtime();
    pairDurationMs = -1;
    // runPairingConfig fills this list with the steps it went through, and exception steps are
    // marked. It is read only when pairing fails.
    List<PairStep> pairSteps = new ArrayList<>();
    InternalPairingConfigBuilder pairingConfigBuilder = InternalPairingConfig.builder();
    pairingConfigBuilder.setDeviceAddress(device.getAddress());
    pairingConfigBuilder.setAccountKey(useAccountKey ? accountKey : null);
    pairingConfigBuilder.pairSteps = pairSteps;
    if (runPairingConfig(context, pairingConfigBuilder.build())) {
      // Measured only on success. The caller compares it with the scan-timeout threshold.
      pairDurationMs =
          session.recorder.getStageTimestamp(PairingStep.PAIR_FINISHED) - roundStartMillis;
      try {
        waitForConnection();
      } catch (InterruptedException | ExecutionException e) {
        // A connection that fails after pairing also counts as a retry when shouldRetryPairing
        // allows it. In that case no failure is recorded, and roundCount grows so the round is run
        // again.
        if (useAccountKey && shouldRetryPairing(context, roundStartMillis)) {
          roundCount++;
        } else {
          failureStats.recordFailure(PairingScenario.SUBSEQUENT_PAIR, "Establish connection failed.");
        }
        return false;
      }
      log(String.format(Locale.getDefault(), "pair with %s %s. ", device, "success"));
      if (verbose) {
        log("LE spec verification correct");
      }
      return true;
    } else {
      // A failed subsequent pairing past the pair timeout becomes a retry and is not counted as a
      // failure.
      if (useAccountKey && shouldRetryPairing(context, roundStartMillis)) {
        roundCount++;
        return false;
      }
      // Each exception step is blamed on the last non-exception step before it. If the list starts
      // with an exception, the failure is recorded as "Unknown". Only the first one is recorded
      // as the round's failure.
      PairStep lastFailStep = null;
      boolean recorded = false;
      for (PairStep pairStep : pairSteps) {
        if (pairStep.isException) {
          String failDetailMessage =
              lastFailStep != null
                  ? String.format(
                      "\n   Step: %s\n   Fail reason: %s", lastFailStep.message, pairStep.message)
                  : String.format("\n   Fail reason: %s", pairStep.message);
          logFailure(
              String.format(Locale.getDefault(), "pair with %s %s. ", device, "fail") + failDetailMessage);
          if (!recorded) {
            failureStats.recordFailure(PairingScenario.SUBSEQUENT_PAIR, lastFailStep != null ? lastFailStep.message : "Unknown");
            recorded = true;
          }
        } else {
          lastFailStep = pairStep;
        }
      }
      return false;
    }
  }

  /**
   * Counts a failed round as a retry when {@code exceedsPairTimeout} holds for it, as long as
   * fewer than MAX_RETRY_COUNT retries were made.
   */
  private boolean shouldRetryPairing(Context context, long roundStartMillis) {
    // One clock read is used for the timeout check. Once MAX_RETRY_COUNT retries have been used,
    // later timeouts only log a message and return false, so they are recorded as ordinary
    // failures.
    long now = SystemClock.elapsedRealtime();
    if (exceedsPairTimeout(roundStartMillis, now)) {
      if (retryCount < MAX_RETRY_COUNT) {
        logFailure(context.getString(R.string.main_failure, ++retryCount));
        return true;
      } else {
        logFailure(context.getString(R.string.main_failure_exceed_retry, MAX_RETRY_COUNT));
      }
    }
    return false;
  }
  /**
   * Restarts this phone's Bluetooth adapter before the run (run on the task handler); success
   * tells whether the adapter could be turned off and on again.
   */
  private void resetBluetooth(Context context, AtomicBoolean success) {
    android.bluetooth.BluetoothAdapter adapter =
        context.getSystemService(android.bluetooth.BluetoothManager.class).getAdapter();
    if (adapter == null) {
      success.set(false);
      return;
    }
    // An adapter that is already off counts as disabled. Otherwise the result of disable() must be
    // true before enable() is tried, and success needs both.
    boolean reset = !adapter.isEnabled() || adapter.disable();
    success.set(reset && adapter.enable());
  }

  /**
   * Reads the first phone's QR payload (the JSON string with the account key and module name)
   * that the user copied from the scanned QR code to the clipboard into output.
   */
  private void getOobAccountKey(Context context, StringBuilder output) {
    android.content.ClipboardManager clipboard =
        context.getSystemService(android.content.ClipboardManager.class);
    // A missing clipboard service or an empty clip leaves output untouched.
    android.content.ClipData clip = clipboard == null ? null : clipboard.getPrimaryClip();
    if (clip == null || clip.getItemCount() == 0) {
      return;
    }
    // Only the first clip item is used, converted to text with coerceToText.
    CharSequence text = clip.getItemAt(0).coerceToText(context);
    if (text != null) {
      output.append(text);
    }
  }

  /** Shows the QR code for the second phone in a dialog that stays until the user closes it. */
  private void displayQrCode(Context context, Bitmap qrCode) {
    // The dialog cannot be cancelled by tapping outside it or pressing back. It is closed only
    // with the OK button, which has no listener.
    android.widget.ImageView image = new android.widget.ImageView(context);
    image.setImageBitmap(qrCode);
    new android.app.AlertDialog.Builder(context)
        .setCancelable(false)
        .setView(image)
        .setPositiveButton(android.R.string.ok, null)
        .show();
  }

  /**
   * Builds a QR code Bitmap of at least 512x512 from the string at error correction level L. It
   * chooses the encoding mode, writes the mode header, length and data bits, pads to the data
   * capacity of the chosen version, adds Reed-Solomon codewords per block, interleaves the blocks,
   * picks the mask with the lowest penalty and scales the modules with a 4-module quiet zone. An
   * empty string throws IllegalArgumentException. Data that does not fit, or an inconsistent block
   * layout, throws QrEncodingException.
   */
  private static Bitmap encodeQrCode(String encodedString) throws QrEncodingException {
    QrMode bitBuffer;

    if (encodedString.isEmpty()) {
      throw new IllegalArgumentException("Found empty contents");
    }

    ErrorCorrectionLevel ecLevel = ErrorCorrectionLevel.L;
    /* Choose the mode (encoding) */
    Charset defaultCharset = QrCodeUtil.DEFAULT_CHARSET;
    // Kanji mode is considered only when the default charset is the Kanji charset and every even
    // byte of the encoded string is a lead byte in one of the two accepted ranges. Otherwise
    // detection falls through to the character scan.
    if (QrEncodingCharset.KANJI_CHARSET != null
            && QrEncodingCharset.KANJI_CHARSET.equals(defaultCharset)) {
      byte[] bytes = encodedString.getBytes(QrEncodingCharset.KANJI_CHARSET);
      if (bytes.length % 2 == 0) {
        boolean isJis83 = true;
        for (int i = 0; i < bytes.length; i += 2) {
          int byte1 = bytes[i] & 0xFF;
          if ((byte1 < 0x81 || byte1 > 0x9F) && (byte1 < 0xE0 || byte1 > 0xEB)) {
            isJis83 = false;
            break;
          }
        }
        if (isJis83) {
          bitBuffer = QrMode.KANJI;
        } else {
          bitBuffer = null;
        }
      } else {
        bitBuffer = null;
      }
    } else {
      bitBuffer = null;
    }

    // Only digits gives NUMERIC, and digits mixed with characters known to alphanumericIndex gives
    // ALPHANUMERIC. Any other character gives BYTE at once, so "ABC123" is alphanumeric while a
    // lowercase letter is enough for byte mode.
    if (bitBuffer == null) {
      boolean hasNumeric = false;
      boolean hasAlphanumeric = false;
      for (int i = 0; i < encodedString.length(); ++i) {
        char c = encodedString.charAt(i);
        if (c >= '0' && c <= '9') {
          hasNumeric = true;
        } else if (QrCodeUtil.alphanumericIndex(c) != -1) {
          hasAlphanumeric = true;
        } else {
          bitBuffer = QrMode.BYTE;
          break;
        }
      }
      if (bitBuffer == null) {
        if (hasAlphanumeric) {
          bitBuffer = QrMode.ALPHANUMERIC;
        } else if (hasNumeric) {
          bitBuffer = QrMode.NUMERIC;
        } else {
          bitBuffer = QrMode.BYTE;
        }
      }
    }

    BitWriter headerBits = new BitWriter();
    // The first four header bits are the mode indicator.
    headerBits.appendBits(bitBuffer.bits, 4);

    BitWriter dataBits = new BitWriter();
    switch (bitBuffer) {
      // Digits are packed three per 10 bits, with a tail of two in 7 bits or one in 4 bits.
      // "12345" becomes 123 in 10 bits and 45 in 7 bits.
      case NUMERIC -> {
        int length = encodedString.length();
        int i = 0;
        while (i < length) {
          int num1 = encodedString.charAt(i++) - '0';
          if (i < length) {
            int num2 = encodedString.charAt(i++) - '0';
            if (i < length) {
              int num3 = encodedString.charAt(i++) - '0';
              dataBits.appendBits(num1 * 100 + num2 * 10 + num3, 10);
            } else {
              dataBits.appendBits(num1 * 10 + num2, 7);
            }
          } else {
            dataBits.appendBits(num1, 4);
          }
        }
      }
      // Characters are packed in pairs as code1*45+code2 in 11 bits, with a final single character
      // in 6 bits. A character with no index throws.
      case ALPHANUMERIC -> {
        int length = encodedString.length();
        int i = 0;
        while (i < length) {
          int code1 = QrCodeUtil.alphanumericIndex(encodedString.charAt(i++));
          if (code1 == -1) {
            throw new QrEncodingException();
          }
          if (i < length) {
            int code2 = QrCodeUtil.alphanumericIndex(encodedString.charAt(i++));
            if (code2 == -1) {
              throw new QrEncodingException();
            }
            dataBits.appendBits(code1 * 45 + code2, 11);
          } else {
            dataBits.appendBits(code1, 6);
          }
        }
      }
      // Each byte of the string in the default charset takes 8 bits. The length field later counts
      // these bytes, not the characters.
      case BYTE -> {
        byte[] bytesByte = encodedString.getBytes(QrCodeUtil.DEFAULT_CHARSET);
        for (byte value : bytesByte) {
          dataBits.appendBits(value, 8);
        }
      }
      // Each two-byte code is shifted down by the base of its range, then written as high byte *
      // 0xC0 + low byte in 13 bits. 0x935F becomes 0x121F, then 18*192 + 31 = 3487.
      case KANJI -> {
        if (QrEncodingCharset.KANJI_CHARSET == null) {
          throw new QrEncodingException("SJIS Charset not supported on this platform");
        }
        byte[] bytes = encodedString.getBytes(QrEncodingCharset.KANJI_CHARSET);
        if (bytes.length % 2 != 0) {
          throw new QrEncodingException("Kanji byte size not even");
        }
        // Stopping at length - 1 and stepping by 2 still visits every pair, because the length is
        // even.
        int maxi = bytes.length - 1; // bytes.length must be even
        for (int i = 0; i < maxi; i += 2) {
          int byte1 = bytes[i] & 0xFF;
          int byte2 = bytes[i + 1] & 0xFF;
          int code = (byte1 << 8) | byte2;
          int subtracted = -1;
          if (code >= 0x8140 && code <= 0x9ffc) {
            subtracted = code - 0x8140;
          } else if (code >= 0xe040 && code <= 0xebbf) {
            subtracted = code - 0xc140;
          }
          if (subtracted == -1) {
            throw new QrEncodingException("Invalid byte sequence");
          }
          int encoded = ((subtracted >> 8) * 0xc0) + (subtracted & 0xff);
          dataBits.appendBits(encoded, 13);
        }
      }
      default -> throw new QrEncodingException("Invalid mode: " + bitBuffer);
    }

    // Estimate the version from version 1, then recompute the bits needed for that version.
    QrVersion version = QrVersion.getVersionForNumber(1);

    int bitsNeeded = QrCodeUtil.calculateBitsNeeded(bitBuffer, headerBits, dataBits, version);
    version = QrCodeUtil.chooseVersion(bitsNeeded, ecLevel);
    bitsNeeded = QrCodeUtil.calculateBitsNeeded(bitBuffer, headerBits, dataBits, version);
    version = QrCodeUtil.chooseVersion(bitsNeeded, ecLevel);

    BitWriter headerAndDataBits = new BitWriter();
    headerAndDataBits.appendAll(headerBits);
    // Find "length" of main segment and write it
    int numLetters =
        (bitBuffer == QrMode.BYTE) ? dataBits.sizeInBytes() : encodedString.length();
    int numBits = bitBuffer.characterCountBits(version);
    if (numLetters >= (1 << numBits)) {
      throw new QrEncodingException(numLetters + " is bigger than " + ((1 << numBits) - 1));
    }
    headerAndDataBits.appendBits(numLetters, numBits);
    // Put data together
    headerAndDataBits.appendAll(dataBits);


    // Terminate the bits properly.
    ECBlocks ecBlocks = version.getEcBlocksForLevel(ecLevel);
    int numTotalBytes = version.totalCodewords;
    int numDataBytes = numTotalBytes - ecBlocks.getTotalEcCodewords();
    if (headerAndDataBits.size > numDataBytes * 8) {
      throw new QrEncodingException("data bits cannot fit in the QR Code" + headerAndDataBits.size
              + " > " + numDataBytes * 8);
    }
    // Terminator.
    for (int i = 0; i < 4 && headerAndDataBits.size < numDataBytes * 8; ++i) {
      headerAndDataBits.appendBit(false);
    }
    // Byte padding
    int numBitsInLastByte = headerAndDataBits.size & 0x07;
    if (numBitsInLastByte > 0) {
      for (int i = numBitsInLastByte; i < 8; i++) {
        headerAndDataBits.appendBit(false);
      }
    }
    // Pad until capacity
    int numPaddingBytes = numDataBytes - headerAndDataBits.sizeInBytes();
    for (int i = 0; i < numPaddingBytes; ++i) {
      headerAndDataBits.appendBits((i & 0x01) == 0 ? 0xEC : 0x11, 8);
    }

    // Ready to put it together: error correction blocks.
    if (headerAndDataBits.size != numDataBytes * 8) {
      throw new QrEncodingException("Bits size does not equal capacity");
    }

    // Split the data into blocks and compute the error correction bytes of each block.
    int numBlocks = ecBlocks.getNumBlocks();
    int[] legacyNumDataBytesInBlock = new int[1];
    int[] legacyNumErrorCorrectionBytesInBlock = new int[1];
    if (headerAndDataBits.sizeInBytes() != numDataBytes) {
      throw new QrEncodingException("Number of bits and data bytes does not match");
    }
    int dataBytesOffset = 0;
    int maxNumDataBytes = 0;
    int maxNumEcBytes = 0;

    ArrayList<ToolkitHolder> blocks = new ArrayList<>(numBlocks);

    for (int i = 0; i < numBlocks; ++i) {
        // Clear the contents
        legacyNumDataBytesInBlock[0] = 0x0;
        legacyNumErrorCorrectionBytesInBlock[0] = 0x0;

        // Get the number of data bytes and error correction bytes for block id i.
        if (i >= numBlocks) {
            throw new QrEncodingException("Block ID too large");
        }
        int numRsBlocksInGroup2 = numTotalBytes % numBlocks;
        int numRsBlocksInGroup1 = numBlocks - numRsBlocksInGroup2;
        int numTotalBytesInGroup1 = numTotalBytes / numBlocks;
        int numTotalBytesInGroup2 = numTotalBytesInGroup1 + 1;
        int numDataBytesInGroup1 = numDataBytes / numBlocks;
        int numDataBytesInGroup2 = numDataBytesInGroup1 + 1;
        int numEcBytesInGroup1 = numTotalBytesInGroup1 - numDataBytesInGroup1;
        int numEcBytesInGroup2 = numTotalBytesInGroup2 - numDataBytesInGroup2;

        // Sanity checks.
        if (numEcBytesInGroup1 != numEcBytesInGroup2) {
            throw new QrEncodingException("EC bytes mismatch");
        }
        if (numBlocks != numRsBlocksInGroup1 + numRsBlocksInGroup2) {
            throw new QrEncodingException("RS blocks mismatch");
        }
        if (numTotalBytes !=
            ((numDataBytesInGroup1 + numEcBytesInGroup1) *
                numRsBlocksInGroup1) +
                ((numDataBytesInGroup2 + numEcBytesInGroup2) *
                    numRsBlocksInGroup2)) {
            throw new QrEncodingException("Total bytes mismatch");
        }

        // The first numRsBlocksInGroup1 blocks take the shorter data length, and the rest take one
        // byte more.
        if (i < numRsBlocksInGroup1) {
            legacyNumDataBytesInBlock[0] = numDataBytesInGroup1;
            legacyNumErrorCorrectionBytesInBlock[0] = numEcBytesInGroup1;
        } else {
            legacyNumDataBytesInBlock[0] = numDataBytesInGroup2;
            legacyNumErrorCorrectionBytesInBlock[0] = numEcBytesInGroup2;
        }

        // Get a block of dataBytes from dataBits.
        byte[] dataBytes = new byte[legacyNumDataBytesInBlock[0]];
        // Reads this block's data bytes from the bit stream, most significant bit first, starting
        // after the bytes used by earlier blocks.
        int bitOffset = dataBytesOffset * 8;
        for (int j = 0; j < dataBytes.length; j++) {
            int value = 0;
            for (int bit = 0; bit < 8; bit++) {
                if (headerAndDataBits.get(bitOffset)) {
                    value |= 1 << (7 - bit);
                }
                bitOffset++;
            }
            dataBytes[j] = (byte) value;
        }

        // Calculate error correction codewords for this block.
        int numEcBytesInBlock = legacyNumErrorCorrectionBytesInBlock[0];
        int[] toEncode = new int[dataBytes.length + numEcBytesInBlock];
        // Copy data elements from "bytes" to "to encode"
        for (int j = 0; j < dataBytes.length; ++j) {
            // Convert signed to unsigned.
            toEncode[j] = dataBytes[j] & 0xFF;
        }
        int[] ecBytes;

        int numECCodewords = numEcBytesInBlock;

        int numDataCodewords = toEncode.length - numECCodewords;

        GaloisField field = GaloisField.QR_CODE_FIELD;
        // The generator list is rebuilt for each block, starting from the constant polynomial 1.
        // Entry n is the product of (x + a^(i-1+generatorBase)) for i = 1..n in the Galois field,
        // built by this loop's convolution with XOR as addition.
        List<GaloisPoly> cachedGenerators = new ArrayList<>();
        cachedGenerators.add(new GaloisPoly(field, new int[]{1}));

        if (numECCodewords == 0) {
          throw new IllegalArgumentException("No error correction bytes");
        }

        if (numDataCodewords <= 0) {
            throw new IllegalArgumentException("No data bytes provided");
        }

        // Build the generator polynomials up to the number of error correction codewords.
        if (numECCodewords >= cachedGenerators.size()) {
            GaloisPoly lastGenerator = cachedGenerators.get(cachedGenerators.size() - 1);
            for (int i_ = cachedGenerators.size(); i_ <= numECCodewords; i_++) {
                GaloisPoly factor =
                    new GaloisPoly(field, new int[]{1, field.expTable[i_ - 1 + field.generatorBase]});
                GaloisField polyField = lastGenerator.field;
                if (!polyField.equals(factor.field)) {
                    throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
                }
                if (!lastGenerator.isZero() && !factor.isZero()) {
                    int[] lastCoefficients = lastGenerator.coefficients;
                    int[] factorCoefficients = factor.coefficients;
                    int[] product = new int[lastCoefficients.length + factorCoefficients.length - 1];
                    for (int p = 0; p < lastCoefficients.length; p++) {
                        int lastCoefficient = lastCoefficients[p];
                        for (int q = 0; q < factorCoefficients.length; q++) {
                            product[p + q] ^= polyField.multiply(lastCoefficient, factorCoefficients[q]);
                        }
                    }
                    lastGenerator = new GaloisPoly(polyField, product);
                } else {
                    lastGenerator = polyField.zero;
                }
                cachedGenerators.add(lastGenerator);
            }
        }
        GaloisPoly generator = cachedGenerators.get(numECCodewords);

        int[] infoCoefficients = new int[numDataCodewords];
        System.arraycopy(toEncode, 0, infoCoefficients, 0, numDataCodewords);
        // The data polynomial is multiplied by x^numECCodewords so that the division remainder
        // fills the EC positions.
        GaloisPoly info = new GaloisPoly(field, infoCoefficients);
        info = info.multiplyByMonomial(numECCodewords, 1);
        // Divide by the generator; the remainder holds the error correction codewords.
        GaloisField infoField = info.field;
        if (!infoField.equals(generator.field)) {
            throw new IllegalArgumentException("GenericGFPolys do not have same GenericGF field");
        }
        if (generator.isZero()) {
            throw new IllegalArgumentException("Divide by 0");
        }
        GaloisPoly zero = infoField.zero;
        int leadingCoefficient = generator.getCoefficient(generator.getDegree());
        if (leadingCoefficient == 0) {
            throw new ArithmeticException();
        }
        // The inverse of the leading coefficient is exp[size - log(c) - 1]. Each step multiplies
        // it into the remainder's top coefficient to cancel that term.
        int inverseLeadingCoefficient =
            infoField.expTable[infoField.size - infoField.logTable[leadingCoefficient] - 1];
        GaloisPoly quotient = zero;
        GaloisPoly remainder = info;
        // Long division: a scaled, shifted generator is subtracted (XOR in this field) until the
        // remainder's degree drops below the generator's. The quotient is built but not used
        // afterwards.
        while (remainder.getDegree() >= generator.getDegree() && !remainder.isZero()) {
            int degreeDifference = remainder.getDegree() - generator.getDegree();
            int scale = infoField.multiply(
                remainder.getCoefficient(remainder.getDegree()), inverseLeadingCoefficient);
            GaloisPoly term = generator.multiplyByMonomial(degreeDifference, scale);
            if (degreeDifference < 0) {
                throw new IllegalArgumentException();
            }
            GaloisPoly monomial;
            if (scale == 0) {
                monomial = zero;
            } else {
                int[] monomialCoefficients = new int[degreeDifference + 1];
                monomialCoefficients[0] = scale;
                monomial = new GaloisPoly(infoField, monomialCoefficients);
            }
            quotient = quotient.addOrSubtract(monomial);
            remainder = remainder.addOrSubtract(term);
        }
        int[] coefficients = remainder.coefficients;
        // A remainder with fewer coefficients than EC codewords had leading zeros, so zeros are
        // written first and the coefficients are right-aligned in the EC area.
        int numZeroCoefficients = numECCodewords - coefficients.length;
        for (int i_ = 0; i_ < numZeroCoefficients; i_++) {
          toEncode[numDataCodewords + i_] = 0;
        }
        System.arraycopy(coefficients, 0, toEncode, numDataCodewords + numZeroCoefficients, coefficients.length);
        ecBytes = toEncode;
        // Only the EC tail of toEncode is kept, and each block is stored as its data bytes
        // (context) and EC bytes (store).
        byte[] ecBytes2 = new byte[numEcBytesInBlock];
        // Copy data elements from ecBytes to the array.
        for (int j = 0; j < numEcBytesInBlock; ++j) {
          ecBytes2[j] = (byte) ecBytes[legacyNumDataBytesInBlock[0] + j];
        }
        blocks.add(new ToolkitHolder(dataBytes, ecBytes2));

        maxNumDataBytes = Math.max(maxNumDataBytes, legacyNumDataBytesInBlock[0]);
        maxNumEcBytes = Math.max(maxNumEcBytes, numEcBytesInBlock);
        dataBytesOffset += legacyNumDataBytesInBlock[0];
    }
    // The offsets must add up to the data capacity, or the block layout did not cover the whole
    // stream.
    if (numDataBytes != dataBytesOffset) {
      throw new QrEncodingException("Data bytes does not match offset");
    }

    BitWriter finalBits = new BitWriter();
    // First, place data blocks.
    for (int i = 0; i < maxNumDataBytes; ++i) {
      for (int j = 0, max2 = blocks.size(); j < max2; ++j) {
        byte[] dataBytes = (byte[]) blocks.get(j).context;
        if (i < dataBytes.length) {
          finalBits.appendBits(dataBytes[i], 8);
        }
      }
    }
    // Then, place error correction blocks.
    for (int i = 0; i < maxNumEcBytes; ++i) {
      for (int j = 0, max2 =blocks.size(); j < max2; ++j) {
        byte[] ecBytes = (byte[]) blocks.get(j).store;
        if (i < ecBytes.length) {
          finalBits.appendBits(ecBytes[i], 8);
        }
      }
    }
    if (numTotalBytes != finalBits.sizeInBytes()) { // Should be same.
      throw new QrEncodingException("Interleaving error: " + numTotalBytes + " and " + finalBits.sizeInBytes() + " differ.");
    }

    // Side length in modules: version 3 gives 3*4 + 17 = 29.
    int dimension = version.versionNumber * 4 + 17;
    ByteMatrix matrix = new ByteMatrix(dimension, dimension);

    int maskPattern = -1;
    int numPatterns = 8;
    int minPenalty = Integer.MAX_VALUE;
    // Lower penalty is better.
    for (int i = 0; i < numPatterns; i++) {
      MaskWriter.embedDataWithMask(finalBits, ecLevel, version, i, matrix);
      int penalty = 0;
          // Runs of cells with the same color.
          penalty += CollectionUtils.countRuns(matrix, true) + CollectionUtils.countRuns(matrix, false);
          // Four-block patch.
          int sum = 0;
          byte[][] array = matrix.rows;
          int width = matrix.width;
          int height = matrix.height;
          for (int y = 0; y < height - 1; y++) {
              byte[] arrayY = array[y];
              byte[] arrayY1 = array[y + 1];
              for (int x = 0; x < width - 1; x++) {
                  int value = arrayY[x];
                  if (value == arrayY[x + 1] && value == arrayY1[x] && value == arrayY1[x + 1]) {
                      sum++;
                  }
              }
          }
          penalty += sum * 3;
      // Finder-like patterns.
          int count = 0;
          byte[][] array_ = matrix.rows;
          int width_ = matrix.width;
          int height_ = matrix.height;
          for (int y = 0; y < height_; y++) {
              for (int x = 0; x < width_; x++) {
                  byte[] rowY = array_[y];
                  if (x + 6 < width_
                      && rowY[x] == 1
                      && rowY[x + 1] == 0
                      && rowY[x + 2] == 1
                      && rowY[x + 3] == 1
                      && rowY[x + 4] == 1
                      && rowY[x + 5] == 0
                      && rowY[x + 6] == 1
                      && (CollectionUtils.isLightRowRange(rowY, x - 4, x)
                      || CollectionUtils.isLightRowRange(rowY, x + 7, x + 11))) {
                      count++;
                  }
                  if (y + 6 < height_
                      && array_[y][x] == 1
                      && array_[y + 1][x] == 0
                      && array_[y + 2][x] == 1
                      && array_[y + 3][x] == 1
                      && array_[y + 4][x] == 1
                      && array_[y + 5][x] == 0
                      && array_[y + 6][x] == 1
                      && (CollectionUtils.isLightColumnRange(array_, x, y - 4, y)
                      || CollectionUtils.isLightColumnRange(array_, x, y + 7, y + 11))) {
                      count++;
                  }
              }
          }
          penalty += count * 40;
      // Balance of dark and light blocks.
          int darkCount = 0;
          byte[][] array__ = matrix.rows;
          int width__ = matrix.width;
          int height__ = matrix.height;
          for (int y = 0; y < height__; y++) {
              byte[] arrayY = array__[y];
              for (int x = 0; x < width__; x++) {
                  if (arrayY[x] == 1) {
                      darkCount++;
                  }
              }
          }
          int numTotalCells = matrix.height * matrix.width;
          // Ten points for each full 10% that the dark share is away from half, using integer
          // division. A 441-cell matrix with 265 dark cells gives |530 - 441| = 89, then 89*10/441
          // = 2, then 20.
          penalty += Math.abs(darkCount + darkCount - numTotalCells) * 10 / numTotalCells * 10;
      if (penalty < minPenalty) {
        minPenalty = penalty;
        maskPattern = i;
      }
    }

    // The matrix still holds the last mask tried, so the winning mask is embedded again before
    // drawing.
    MaskWriter.embedDataWithMask(finalBits, ecLevel, version, maskPattern, matrix);

    // Create the image from the optimal mask pattern
    ByteMatrix matrix_ = matrix;

    int width = matrix_.width;
    int height = matrix_.height;
    int margin = 4;
    int qrWidth = width + (margin * 2);
    int qrHeight = height + (margin * 2);
    int outputWidth = Math.max(512, qrWidth);
    int outputHeight = Math.max(512, qrHeight);

    // Each module is drawn as a square of whole pixels. For 29 modules, 37 with the quiet zone fit
    // 512/37 = 13 times, leaving (512 - 377)/2 = 67 pixels of padding on each side.
    int multiple = Math.min(outputWidth / qrWidth, outputHeight / qrHeight);
    // Padding includes both the quiet zone and the extra white pixels to accommodate the requested
    // dimensions.
    int leftPadding = (outputWidth - (width * multiple)) / 2;
    int topPadding = (outputHeight - (height * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int matrixY = 0, outputY = topPadding; matrixY < height; matrixY++, outputY += multiple) {
        // Write the contents of this row of the barcode
        for (int matrixX = 0, outputX = leftPadding; matrixX < width; matrixX++, outputX += multiple) {
            if (matrix_.get(matrixX, matrixY) == 1) {
                int left = outputX;
                int top = outputY;
                int width_ = multiple;
                int height_ = multiple;
                if (top < 0 || left < 0) {
                    throw new IllegalArgumentException("Left and top must be nonnegative");
                }
                if (height_ <= 0 || width_ <= 0) {
                    throw new IllegalArgumentException("Height and width must be at least 1");
                }
                int right = left + width_;
                int bottom = top + height_;
                if (bottom > output.height || right > output.width) {
                    throw new IllegalArgumentException("The region must fit inside the matrix");
                }
                for (int y = top; y < bottom; y++) {
                    // Each output row is rowSize ints of 32 pixels. Pixel x sets bit x & 31 of int
                    // x >> 5 in that row.
                    int offset = y * output.rowSize;
                    for (int x = left; x < right; x++) {
                        int idx = offset + (x >> 5);
                        output.bits[idx] |= 1 << (x & 0x1f);
                    }
                }
            }
        }
    }

    int matrixWidth = output.width;
    int matrixHeight = output.height;

    // Create the Bitmap with RGB_565
    Bitmap image = Bitmap.createBitmap(matrixWidth, matrixHeight, Bitmap.Config.RGB_565);

    // Set the pixels
    for (int x = 0; x < matrixWidth; x++) {
        for (int y = 0; y < matrixHeight; y++) {
            boolean isFilled = output.get(x, y);
            int color = isFilled ? Color.BLACK : Color.WHITE;
            image.setPixel(x, y, color);
        }
    }
    return image;
  }

  /**
   * Resolves whether an LE Audio connection is expected. On Google Pixel phones the requested
   * expectation is used. On other phones no LE Audio connection is expected unless requested, in
   * which case the default configuration is kept.
   *
   * @param leAudioExpectation true if the LE audio connection is expected, false otherwise.
   * @param defaultLeAudio the default configuration of whether the LE Audio is expected.
   * @return true if LE Audio connection state change logs are expected.
   */
  private Boolean resolveLeAudioExpectation(boolean leAudioExpectation, boolean defaultLeAudio) {
    // On a Pixel the request is used as given. Elsewhere, no request means false and a request
    // keeps the default, with a log message.
    if (FastPairUtils.isGooglePixel()) {
      return leAudioExpectation;
    }
    if (!leAudioExpectation) {
      return false;
    }
    logInfo(
        "The module requests LE audio connection, but non-Pixel phone is not expected to support"
            + " LE audio connection. Then override it to false.");

    return defaultLeAudio;
  }
}
