/*
 * Checks a device's noise-control state over the message stream from start to finish. It scans for
 * the device by model id, registers a message-stream callback and pairs, then waits for an account
 * key and a session nonce. It then sends one get-state request and a cycle of set-state requests.
 * Every state payload is four bytes: byte 0 is checked against the default selection, bytes 1 and
 * 2 are the UI and settable toggles, and byte 3 is the single-bit current state. sessionNonce and
 * supportedModes are public fields that nothing in this class assigns, so they must be filled from
 * outside, such as by the callback given this task, before the checks read them.
 */
package unnamed;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.SystemClock;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.Objects;
import java.util.stream.Collectors;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Verifies getting and setting the ANC state of the device over the message stream. */
public final class AncVerificationTask extends BaseTask {
  /**
   * Pause of 5000 ms used before the latch wait, before the set cycle and after each set step.
   */
  private static final long READY_TIME = Duration.ofSeconds(5).toMillis();
  /**
   * 3000 ms serves twice: as the window for the get-state response and as the largest allowed gap
   * between sending a set request and its ack.
   */
  private static final long RESPONSE_TIMEOUT = Duration.ofSeconds(3).toMillis();
  /**
   * Window of 5000 ms for collecting the two responses of each set request.
   */
  private static final long COMMAND_TIMEOUT = Duration.ofSeconds(5).toMillis();
  private static final String TAG = "HearableControlAncVerificationTask";

  public byte[] sessionNonce;
  /**
   * Set only after pairing and the connection check succeed, and read when building the get-state
   * request.
   */
  public final AtomicReference<byte[]> accountKey = new AtomicReference<>();
  /**
   * Bit mask of supported modes. Zero makes the check after parseAncState reject every state and
   * leaves the dialog button disabled.
   */
  public int supportedModes = 0;

  @Override
  protected final String getTaskName() {
    return TAG;
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    try {
      super.execute(context, bundle);
      FastPairUtils.postAndWait(handler, new MultiTaskFunction(this, context, 13, null));
      FastPairUtils.updateValidatorName(
          context, handler, context.getString(R.string.non_discoverable_shared_ancs_name));

      // The same text is logged through abortWithFailure when no device is found and through logInfo
      // otherwise.
      final String scanLogRecord = String.format("Scan le device by model id (%s)", modelId);
      BluetoothDevice device =
          FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), scanTimeout);
      if (device == null) {
        abortWithFailure(scanLogRecord);
      }
      logInfo(scanLogRecord);
      // Count of one, handed to the callback and awaited only after pairing and the ready pause.
      CountDownLatch streamLatch = new CountDownLatch(/* count= */ 1);
      // The callback is registered before pairing and unregistered only after the latch wait, so
      // it covers the whole pairing stage.
      ValidatorInTestService.sharedState.register(
          new MessageStreamCallback(this, streamLatch, 2),
          new ValidatorOptions(5));
      if (!FastPairUtils.initServiceConnection(context)) {
        abortWithFailure(context.getString(R.string.failed_to_initialize_service_connection));
      }

      prepareDevice(device);
      // The store is closed by try-with-resources whether the pairing block succeeds, aborts or is
      // interrupted.
      try (AccountKeyStore accountkeyStore = new AccountKeyStore(context)) {
        logInfo(
            String.format(
                Locale.ENGLISH,
                "Start to pair and wait for paring process for %d ms",
                Duration.ofSeconds(pairTimeout).toMillis()));
        InternalPairingConfigBuilder pairingRequestBuilder = InternalPairingConfig.builder();
        pairingRequestBuilder.setDeviceAddress(device.getAddress());
        if (!triggerPairing(context, pairingRequestBuilder.build())) {
          abortWithFailure("Pair failed");
        }
        // A null result means no account key arrived within the wait.
        byte[] keyFromFU = accountkeyStore.waitForAccountKey(5L);
        if (keyFromFU == null) {
          abortWithFailure("Timeout for account key");
        }
        verifyConnected();
        logInfo("Receive account key and device connection");
        // Stored only after verifyConnected, so the get-state request always uses a key from a
        // confirmed connection.
        accountKey.set(keyFromFU);
      } catch (InterruptedException e) {
        abortWithFailure(String.format(Locale.ENGLISH, "Interrupted: %s", e));
      }

      Thread.sleep(READY_TIME);

      // Wait for the latch to complete.
      try {
        // The boolean result is ignored, so a timeout falls through and shows up only as a null
        // sessionNonce below.
        streamLatch.await(5000, TimeUnit.MILLISECONDS);
      } catch (InterruptedException e) {
        abortWithFailure(String.format(Locale.ENGLISH, "Interrupted: %s", e));
      }

      ValidatorInTestService.sharedState.unregister();
      if (sessionNonce == null) {
        abortWithFailure("[SessionNonce] No nonce");
      }
      logInfo(String.format("[SessionNonce] sha256Nonce=%s", HexFormatter.DEFAULT.encode(sessionNonce)));

      FastPairUtils.updateValidatorName(
          context, handler, context.getString(R.string.non_discoverable_anc_name));
      logInfo("Send Get ANC state (0x11) to DUT");
      // Expects exactly one response matching AncStateBundleFilter(0) within 3000 ms; an empty
      // list means none arrived or the call failed.
      List<Bundle> controlData =
          sendAndCollect(
              new ValidatorRequest(getConnectedDevice(), accountKey.get(), 1),
              new AncStateBundleFilter(0),
              RESPONSE_TIMEOUT,
              /* numberOfResponses= */ 1);
      if (controlData.isEmpty()) {
        abortWithFailure("[GetANCState] Not receive ANC notification state or calling method failed");
      }
      // getControlData enforces the four-byte length before any index is read.
      byte[] ancState = getControlData(controlData.get(0));
      logInfo("Get ANC state successfully");
      int currentState = readByte(ancState, /* index= */ 0);
      ImmutableList<Integer> supportedAncModes = NoiseControlFlags.DEFAULT_SELECTION;
      // Joins the mapped modes into one string of the form "{a or b}" for the success and failure
      // messages.
      String supportedAncModesString =
          (String)
              supportedAncModes.stream()
                  .map(new SwitchFunction(20))
                  .collect(Collectors.joining(" or ", "{", "}"));
      if (!supportedAncModes.contains(currentState)) {
        abortWithFailure(
            "[GetANCState] "
                + context.getString(
                    R.string.hearable_control_failure_on_getting_anc_state,
                    supportedAncModesString,
                    currentState));
      } else {
        logInfo(
            "[GetANCState] "
                + context.getString(
                    R.string.hearable_control_success_on_getting_anc_state,
                    currentState,
                    supportedAncModesString));
      }
      // Bytes 1 and 2 must equal supportedModes exactly; a superset or subset fails.
      int uiToggles = readByte(ancState, /* index= */ 1);
      assertModesMatch("[GetANCState]", "UI toggles", "supported modes", uiToggles, supportedModes);
      logInfo("[GetANCState] UI toggles match supported modes");
      int settableToggles = readByte(ancState, /* index= */ 2);
      assertModesMatch(
          "[GetANCState]", "Settable toggles", "supported modes", settableToggles, supportedModes);
      logInfo("[GetANCState] Settable toggles match supported modes");
      // currentState is now replaced by byte 3, which must have exactly one bit set, and that bit
      // must also be in supportedModes.
      currentState = parseAncState(ancState);
      if ((supportedModes & currentState) == 0) {
        abortWithFailure(
            String.format(
                Locale.ENGLISH,
                "[GetANCState] Current state: %s, is not within supported modes(%s).",
                NoiseControlFlags.describeFlags(currentState),
                NoiseControlFlags.describeFlags(supportedModes)));
      }
      int settingState = nextModeToTry(supportedModes, currentState);
      Thread.sleep(READY_TIME);
      // Cycle through the supported modes until the device is back in its initial state.
      int startState = currentState;
      do {
        logInfo(
            String.format(
                Locale.ENGLISH,
                "[SetANCState] Try to set ANC state from %s to %s",
                NoiseControlFlags.describeFlags(currentState),
                NoiseControlFlags.describeFlags(settingState)));
        // Request layout is 1, the mask twice, then the target mode; the byte casts keep only the
        // low eight bits of each int.
        byte[] request =
            new byte[] {
              1,
              (byte) supportedModes,
              (byte) supportedModes,
              (byte) settingState
            };
        // elapsedRealtime is monotonic, so the ack gap is unaffected by wall-clock changes.
        long sendTimeInMs = SystemClock.elapsedRealtime();
        AtomicLong receiveAckTimeInMs = new AtomicLong();

        // Collects up to two responses; only the notify-ANC-state event's data is kept, and if
        // several arrive the last one wins.
        controlData =
            sendAndCollect(
                new ValidatorRequest(this, request, 0),
                new AncStateWaiter(AncVerificationTask.this, receiveAckTimeInMs),
                COMMAND_TIMEOUT,
                /* numberOfResponses= */ 2);
        byte[] ancStateNotifyData = null;
        for (Bundle controlEvent : controlData) {
          String eventType = BundleUtils2.getEventType(controlEvent);
          if (Objects.equals(
              eventType,
              "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_HEARABLE_CONTROL_NOTIFY_ANC_STATE")) {
            ancStateNotifyData = getControlData(controlEvent);
          }
        }

        if (ancStateNotifyData == null) {
          abortWithFailure("[SetANCState] Not receive ANC notification state, ack or calling method failed");
        }
        // Example: sent at 10000 ms and acked at 13200 ms gives 3200 > 3000, which fails.
        if ((receiveAckTimeInMs.get() - sendTimeInMs) > RESPONSE_TIMEOUT) {
          abortWithFailure(
              String.format(
                  Locale.ENGLISH,
                  "Receive Ack timeout, %d > %d",
                  receiveAckTimeInMs.get() - sendTimeInMs,
                  RESPONSE_TIMEOUT));
        }
        logInfo("[SetANCState] Set ANC state successfully");
        uiToggles = readByte(ancStateNotifyData, /* index= */ 1);
        assertModesMatch(
            "[SetANCState]", "UI toggles", "supported modes", uiToggles, supportedModes);
        logInfo("[SetANCState] UI toggles match supported modes");
        settableToggles = readByte(ancStateNotifyData, /* index= */ 2);
        assertModesMatch(
            "[SetANCState]",
            "Settable toggles",
            "supported modes",
            settableToggles,
            supportedModes);
        logInfo("[SetANCState] Settable toggles match supported modes");
        // The reported bit must equal the requested mode, not merely be a supported one.
        currentState = parseAncState(ancStateNotifyData);
        assertModesMatch(
            "[SetANCState]", "Current state", "setting state", currentState, settingState);
        logInfo("[SetANCState] Current state matches setting state");
        Thread.sleep(READY_TIME);
        // The next target is computed from the state the device reported, not from the requested
        // value.
        settingState = nextModeToTry(supportedModes, currentState);
      } while (startState != currentState);
    } catch (Throwable thrown) {
      // Every throwable, including InterruptedException from the sleeps, leaves unchanged and
      // unwrapped.
      throw sneakyThrow(thrown);
    }
  }

  /**
   * Moves to the next lower bit, wrapping from 0 to bit 7 (128), and stops at the first bit in
   * supportedModes or when it returns to currentType. Example: mask 0b1001 and current 8 gives 4,
   * 2, 1 skipped, 0 wraps to 128, then 64 down to 8, which is currentType and is returned. A
   * currentType of 0 returns 0 at once.
   */
  private static final int nextModeToTry(int supportedModes, int currentType) {
    int nextType = currentType >> 1;
    while (nextType != currentType && (supportedModes & nextType) == 0) {
      nextType >>= 1;
      if (nextType == 0) {
        nextType = 128;
      }
    }
    return nextType;
  }

  /**
   * Unsigned conversion, so 0xFF reads as 255 rather than -1; an index past the end throws.
   */
  private static final int readByte(byte[] bytes, int index) {
    return Byte.toUnsignedInt(bytes[index]);
  }

  /**
   * Payloads must be exactly four bytes; the failure message shows the actual length or "null".
   */
  private final byte[] getControlData(Bundle bundle) {
    byte[] notifyData = BundleUtils2.getData(bundle);
    if (notifyData == null || notifyData.length != 4) {
      abortWithFailure(
          "Control Data size not correct: " + (notifyData != null ? notifyData.length : "null"));
    }
    return notifyData;
  }

  private final int parseAncState(byte[] data) {
    int state = readByte(data, 3);
    // Rejects both 0 and values with several bits, such as 3.
    if (Integer.bitCount(state) != 1) {
      abortWithFailure("When ANC is active, only one bit should be set in current state.");
    }

    return state;
  }

  /**
   * Compares whole values and formats both sides with describeFlags for the failure message.
   */
  private final void assertModesMatch(
      String featureTag,
      String type,
      String expectedAlias,
      int actualValue,
      int expectedValue) {
    if (expectedValue != actualValue) {
      String msg =
          String.format(
              Locale.ENGLISH,
              "%s - %s not match %s. Actual: %s, Expected: %s",
              featureTag,
              type,
              expectedAlias,
              NoiseControlFlags.describeFlags(actualValue),
              NoiseControlFlags.describeFlags(expectedValue));
      abortWithFailure(msg);
    }
  }

  public final void updateButtonState(AlertDialog dialog) {
    // Enabled only when at least two mode bits are set, for example 0b0101 but not 0b0100.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        .setEnabled(Integer.bitCount(supportedModes) >= 2);
  }

  /** Rethrows a checked exception without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is erased, so the cast performs no check and the original throwable propagates; the
    // RuntimeException return type lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
