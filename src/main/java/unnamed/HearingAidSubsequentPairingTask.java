/*
 * Runs a two-stage hearing aid test with one FastPairScanner. First, an initial pairing with the
 * anti-spoofing key must yield an account key; then one round of subsequent pairing finds the
 * device by that account key. Each stage installs a new HearingAidPairValidator on the shared
 * receiver with its own latches and success flag, pairs the first scan result, logs the pairing
 * time and waits for LE audio. releaseResources and resetState run between the stages. The test
 * passes only if the single subsequent round fully succeeds, and the scanner is closed on both
 * normal and exceptional exit.
 */
package unnamed;

import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/** Test a pair of hearing aids subsequent pairing. */
public final class HearingAidSubsequentPairingTask extends BaseTask {

  private AudioChannel hearingAidType;

  public HearingAidSubsequentPairingTask() {}

  /**
   * The int argument is ignored, and this builds the same empty task as the no-argument
   * constructor.
   */
  public HearingAidSubsequentPairingTask(int marker) {}

  @Override
  protected final String getTaskName() {
    return "HearingAidSubsequentPairingTask";
  }

  /** Entry point of Hearing Aid Subsequent Pairing test */
  @Override
  public final void execute(Context context, Bundle extras) {
    try {
      super.execute(context, extras);
      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.service_error));
      }
      this.hearingAidType =
          AudioChannel.fromName(
              extras.getString(
                  "com.google.location.nearby.apps.fastpair.validator.EXTRA_HEARING_AID_TYPE",
                  "BINAURAL"));
      sendSuccessfulEvent(
          "Hearing Aid type is " + (this.hearingAidType.label));
      // The scanner is used by both stages and is closed only after the inner try, either in its
      // finally or just after the catch.
      ScanSettings scanSettings = FastPairUtils.buildScanSettings();
      FastPairScanner scanner =
          new FastPairScanner(
              context,
              scanSettings,
              true);

      // Declared outside the try so the final judgement can read it. It is set to 0 before the
      // loop on every path that gets that far.
      int successfulCount;
      try {
        FastPairUtils.updateValidatorName(
            this.getContext(), this.handler, this.getContext().getString(R.string.name_subsequent_pairing));
        String modelId = this.modelId;

        // Per EventCallbackAdapter.invoke, callback 12 reports progress as successful events and
        // 13 as failed events.
        HearingAidVerificationResult verificationResult = FastPairPairingVerifier.verifyInitialPairingServiceData(scanner,
                modelId,
                this.hearingAidType,
                new EventCallbackAdapter((Object) this, 12, (byte[]) null),
                new EventCallbackAdapter(this, 13));

        if (! verificationResult.success) {
          fail("Verify initial pairing advertisement failed.");
        }

        // Initial pairing (without account key)
        CountDownLatch deviceBondedCountDownLatch = new CountDownLatch(1);
        CountDownLatch leAudioConnectedCountDownLatch = new CountDownLatch(1);
        AtomicBoolean isPairingSuccessful = new AtomicBoolean(false);
        BaseEventReceiver receiver = this.receiver;
        AudioChannel initialType = this.hearingAidType;
        EventCallbackAdapter failedCallback = new EventCallbackAdapter(this, 8);
        EventCallbackAdapter successfulCallback = new EventCallbackAdapter((Object) this, 9, (byte[]) null);
        // The validator gets the latches and flag, the type, the verification result and true to
        // mark the initial stage. Callback 8 sends failed events and 9 sends successful ones.
        receiver.callback = new HearingAidPairValidator(deviceBondedCountDownLatch,
                leAudioConnectedCountDownLatch,
                isPairingSuccessful,
                initialType,
                verificationResult, true, failedCallback, successfulCallback);
        // Pairing needs a device from the advertisement scan, so a null first result stops the run
        // with IllegalStateException.
        ScanResult initialResult = verificationResult.getFirstScanResult();
        if (initialResult == null) {
          throw new IllegalStateException("Required value was null.");
        }
        this.setTargetDevice(initialResult.getDevice());
        // Start time on the elapsed-realtime clock, which is later passed to logPairingTime, so
        // wall-clock changes cannot skew it.
        long pairingStartMillis = SystemClock.elapsedRealtime();
        // The store is closed on both paths. If anything throws, the finally below closes it with
        // that error kept as the primary; otherwise the close call after the catch does.
        AccountKeyStore accountKeyStore = new AccountKeyStore(this.getContext());

        byte[] accountKey;
        try {
          Context pairingContext = this.getContext();
          ScanResult pairingResult = verificationResult.getFirstScanResult();
          if (pairingResult == null) {
            throw new IllegalStateException("Required value was null.");
          }
          String initialAddress = pairingResult.getDevice().getAddress();
          byte[] keyBytes = this.antiSpoofingKey;
          // Initial pairing uses the anti-spoofing key, the true flag and the pairTimeout limit.
          // Callback 4 reports successes and 5 reports failures.
          if (!FastPairPairingVerifier.runPairingAndAwait(pairingContext,
                  initialAddress,
                  keyBytes,
                  true,
                  deviceBondedCountDownLatch,
                  isPairingSuccessful,
                  new EventCallbackAdapter((Object) this, 4, (byte[]) null),
                  new EventCallbackAdapter(this, 5),
                  this.pairTimeout)) {
            fail("Initial pairing test failed.");
          }
          accountKey = accountKeyStore.getAccountKey();
          if (accountKey == null) {
            fail("Failed to get account key.");
          } else {
            sendSuccessfulEvent("Account key is " + HexFormatter.hex.encode(accountKey));
          }
        } catch (Throwable keyError) {
          try {
            throw keyError;
          } finally {
            CloseUtils.closeWithSuppressed(accountKeyStore, keyError);
          }
        }
        CloseUtils.closeWithSuppressed(accountKeyStore, null);

        // Callback 6 sends the timing as a successful event and 7 as an information event.
        FastPairPairingVerifier.logPairingTime(pairingStartMillis,
                new EventCallbackAdapter((Object) this, 6, (byte[]) null),
                new EventCallbackAdapter((Object) this, 7, (byte[][]) null));
        // Waits on the latch held by the validator. Callback 10 reports success and 11 reports
        // failure.
        if (!FastPairPairingVerifier.awaitLeAudioConnection(leAudioConnectedCountDownLatch,
                new EventCallbackAdapter((Object) this, 10, (byte[]) null),
                new EventCallbackAdapter(this, 11))) {
          fail("Initial pairing test failed.");
        }
        // Clears the initial stage's state before the subsequent round installs new handlers.
        releaseResources();
        resetState();
        // The round below needs the key for its scan filter and for pairing, so a missing key
        // throws here.
        if (accountKey == null) {
          throw new IllegalStateException("Required value was null.");
        }

        // Collect one round of Subsequent Pairing (with account key)
        successfulCount = 0;

        // Runs exactly once, with round equal to 1, matching the /1 in the messages and in the
        // final pass rate.
        for (int round = 1; round < 2; ++round) {
          // Log which test type and number of test
          sendInformationEvent(CommonUtils.concat(round, "Round ", "/1 of subsequent pairing testing."));
          HexFormatter hex = HexFormatter.hex;
          String encodedKey = hex.encode(accountKey);
          Duration scanDuration = BleConstants.scanTimeout;
          sendSuccessfulEvent("Start to scan account key: " + encodedKey + " for " + scanDuration.toSeconds() + " seconds.");
          // Scans only for advertisements that carry this account key, for
          // BleConstants.scanTimeout.
          Iterable scanResults = scanner.collectScanResults(new ScanFilter2(accountKey, 3), scanDuration);

          // Keep only the first scan result of each device address.
          Set seenAddresses = new HashSet();
          // HashSet.add returns false for an address already seen, so results A, B, A keep [A, B]
          // in scan order.
          ArrayList uniqueResults = new ArrayList();
          Iterator resultIterator = scanResults.iterator();

          while (resultIterator.hasNext()) {
            Object element = resultIterator.next();
            ScanResult scanResult = (ScanResult) element;
            String deviceAddress = scanResult.getDevice().getAddress();
            if (seenAddresses.add(deviceAddress)) {
              uniqueResults.add(element);
            }
          }

          String subsequentModelId = this.modelId;
          // false marks the subsequent stage, and the hex key is passed for the check. Callbacks
          // 15 and 16 report its events.
          boolean advertisementVerified = FastPairPairingVerifier.verifyUniqueDeviceCount(uniqueResults,
                  subsequentModelId,
                  this.hearingAidType,
                  new BluetoothEventCallback((Object) this, 15, (float[][][]) null),
                  new BluetoothEventCallback((Object) this, 16, (int[][][]) null),
                  false,
                  hex.encode(accountKey));

          // A failed check only reports the failure and skips pairing, so successfulCount stays 0
          // and the final judgement fails the test.
          if (!advertisementVerified) {
            this.sendFailedEvent("Verify account key advertisement failed.");
          } else  {
            // Results are ordered with IndexedComparator(6) before each is wrapped in
            // HearingAidComponentInfo. That order is kept in the list given to the new
            // verification result.
            Iterable sortedResults = CollectionUtils.sortedBy(uniqueResults, new IndexedComparator(6));
            List componentInfos = new ArrayList(CollectionUtils.collectionSizeOrDefault(sortedResults));
            Iterator sortedIterator = sortedResults.iterator();

            while (sortedIterator.hasNext()) {
              ScanResult scanResult = (ScanResult) sortedIterator.next();
              componentInfos.add(new HearingAidComponentInfo(scanResult));
            }

            // Built with success set to true, since the check above has passed, so it can feed the
            // validator and supply the device to pair.
            HearingAidVerificationResult subsequentResult = new HearingAidVerificationResult(true, componentInfos);
            CountDownLatch subsequentBondedLatch = new CountDownLatch(1);
            CountDownLatch subsequentLeAudioLatch = new CountDownLatch(1);
            AtomicBoolean subsequentPairingSuccessful = new AtomicBoolean(false);

            BaseEventReceiver subsequentReceiver = this.receiver;
            AudioChannel subsequentType = this.hearingAidType;

            BluetoothEventCallback firstCallback = new BluetoothEventCallback((Object) this, 17, (int[][][]) null);
            BluetoothEventCallback secondCallback = new BluetoothEventCallback((Object) this, 18, (float[][][]) null);
            // A new validator, with false for the subsequent stage, replaces the initial one on
            // the shared receiver. Callbacks 17 and 18 report its events.
            subsequentReceiver.callback = new HearingAidPairValidator(subsequentBondedLatch,
                    subsequentLeAudioLatch,
                    subsequentPairingSuccessful,
                    subsequentType,
                    subsequentResult, false, firstCallback, secondCallback);

            ScanResult targetResult = subsequentResult.getFirstScanResult();
            if (targetResult == null) {
              throw new IllegalStateException("Required value was null.");
            }
            this.setTargetDevice(targetResult.getDevice());
            long subsequentStartMillis = SystemClock.elapsedRealtime();
            ScanResult pairResult = subsequentResult.getFirstScanResult();
            if (pairResult == null) {
              throw new IllegalStateException("Required value was null.");
            }

            // pair
            String address = pairResult.getDevice().getAddress();
            // Pairs with the account key instead of the anti-spoofing key, under pairTimeout.
            // Callback 2 reports success and 3 reports failure.
            if (FastPairPairingVerifier.runPairingAndAwait(context,
                    address,
                    accountKey,
                    false,
                    subsequentBondedLatch,
                    subsequentPairingSuccessful,
                    new EventCallbackAdapter((Object) this, 2, (byte[]) null),
                    new EventCallbackAdapter(this, 3),
                    this.pairTimeout)) {
              FastPairPairingVerifier.logPairingTime(
                      subsequentStartMillis,
                      new BluetoothEventCallback((Object) this, 19, (float[][][]) null),
                      new BluetoothEventCallback(this, 20, null, null));
              // The count rises only when pairing and the LE audio wait both succeed. Callback 1
              // reports success and 0 reports failure.
              if (FastPairPairingVerifier.awaitLeAudioConnection(subsequentLeAudioLatch,
                      new EventCallbackAdapter((Object) this, 1, (byte[]) null),
                      new EventCallbackAdapter(this, 0))) {
                successfulCount += 1;
              }
            }
            // Cleanup runs after a verified round whether or not pairing succeeded.
            releaseResources();
            resetState();
          }
        }
      } catch (Throwable error) {
        try {
          throw error;
        } finally {
          CloseUtils.closeWithSuppressed(scanner, error);
        }
      }
      CloseUtils.closeWithSuppressed(scanner, null);

      // Judge final result
      if (successfulCount == 1) {
        sendSuccessfulEvent("Subsequent pairing test passed. Passed rate: 1/1 times.");
        return;
      }
      this.fail(CommonUtils.concat(successfulCount, "Subsequent pairing test failed. Passed rate: ", "/1 times."));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
