/*
 * Runs a retroactive pairing check against one device found by a discovery scan. The address must
 * be valid and the device must have no bond; the task then starts a classic bond and waits on
 * three latches in a fixed order. The latches, the success flag and three BluetoothEventCallback
 * instances go to a PairingEventRouter, which is installed on the shared receiver before
 * createBond. This method only waits on those latches and never counts them down itself. A queue
 * of expected steps is rebuilt from PAIRING_STEPS on each run and doubled for a binaural set.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

import java.time.Duration;

import java.util.ArrayDeque;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Test case for retroactive pairing mode. */
public final class HearingAidRetroactivePairingTask extends BaseTask {

  public static final int defaultIndex = 0;

  private static final Duration BOND_TIMEOUT = Duration.ofSeconds(30L);
  private static final Duration PAIR_EVENT_TIMEOUT = Duration.ofSeconds(60L);
  /**
   * Expected step names in order. The queue built in execute holds one item per name, or ten items
   * for a binaural set.
   */
  private static final List PAIRING_STEPS =
      CollectionUtils.asList(
          new String[] {
            "Connect GATT",
            "Handshake",
            "Get Group Info",
            "Write account key",
            BroadcastConstants$Step.FINISHED.toString()
          });

  /**
   * Each latch is recreated with a count of 1 on every run, so a single countDown ends the
   * matching wait.
   */
  public CountDownLatch deviceBondedCountDownLatch;
  public CountDownLatch pairProgressCountDownLatch;
  public CountDownLatch leAudioConnectedCountDownLatch;
  public AtomicBoolean isPairingSuccessful;
  public Set seenDevices;
  public Set pairedAddresses;
  public Queue stepQueue;
  /**
   * Set to null on each run before the router is installed.
   */
  public ExtendedGroupMessage activeStep;
  public AudioChannel hearingAidType = AudioChannel.BINAURAL;

  @Override
  protected final String getTaskName() {
    return "HearingAidRetroactivePairingTask";
  }

  @Override
  public final void execute(Context context, Bundle extras) {
    try {
      super.execute(context, extras);

      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.service_error));
      }

      // Falls back to BINAURAL when the extra is absent, which also doubles the step queue.
      hearingAidType =
          AudioChannel.fromName(
              extras.getString(
                  "com.google.location.nearby.apps.fastpair.validator.EXTRA_HEARING_AID_TYPE",
                  "BINAURAL"));
      sendSuccessfulEvent(
          "Hearing Aid type is "
              .concat(String.valueOf(hearingAidType.label)));

      Handler handler = this.handler;
      String validatorVersion = FastPairUtils.getValidatorVersion(context, handler);
      String macAddress =
          FastPairUtils.runDiscoveryAndGetResult(
              context, handler, new ScanFilter2(validatorVersion, 7));
      // The discovery result must be a well-formed MAC address before getRemoteDevice is given it.
      if (!BluetoothAdapter.checkBluetoothAddress(macAddress)) {
        fail(
            CommonUtils.concat(macAddress, "Bluetooth address (", ") is invalid"));
      }
      Object systemService = context.getSystemService("bluetooth");
      BluetoothDevice bluetoothDevice =
          ((BluetoothManager) systemService).getAdapter().getRemoteDevice(macAddress);
      int bondState = bluetoothDevice.getBondState();
      // Only BOND_NONE is accepted, so createBond below always starts from an unbonded device.
      if (bondState != BluetoothDevice.BOND_NONE) {
        fail("Bluetooth (" + ObfuscatedBase.maskMacAddresses(bluetoothDevice.getAddress()) + ") bond state (" + bondState + ") is not none");
      }

      // Shared state is rebuilt here, before the router receives these latches, so counts from an
      // earlier run cannot carry over.
      this.seenDevices = new LinkedHashSet();
      this.pairedAddresses = new LinkedHashSet();
      this.deviceBondedCountDownLatch = new CountDownLatch(1);
      this.pairProgressCountDownLatch = new CountDownLatch(1);
      this.leAudioConnectedCountDownLatch = new CountDownLatch(1);
      this.isPairingSuccessful = new AtomicBoolean(false);
      Queue queue = new ArrayDeque();
      Iterator stepIterator = PAIRING_STEPS.iterator();

      while (stepIterator.hasNext()) {
        Object stepName = stepIterator.next();
        String stepNameStr = (String) stepName;
        queue.add(new HearingAidPairStepItem(stepNameStr));
      }

      // A binaural set pairs both hearing aids, so every step is expected twice.
      if (this.hearingAidType == AudioChannel.BINAURAL) {
        Iterator secondStepIterator = PAIRING_STEPS.iterator();

        while (secondStepIterator.hasNext()) {
          Object stepName = secondStepIterator.next();
          String stepNameStr = (String) stepName;
          // Second-pass items are built with the extra false argument, so they can be told apart
          // from the first five.
          queue.add(new HearingAidPairStepItem(stepNameStr, false));
        }
      }

      this.stepQueue = queue;
      this.activeStep = null;
      BaseEventReceiver receiver = this.receiver;
      CountDownLatch bondedLatch = this.deviceBondedCountDownLatch;
      CountDownLatch progressLatch = this.pairProgressCountDownLatch;
      BluetoothEventCallback firstCallback =
          new BluetoothEventCallback((Object) this, 12, (float[][]) null);

      PairProgressHandler progressHandler = new PairProgressHandler(this);

      BluetoothEventCallback secondCallback =
          new BluetoothEventCallback((Object) this, 13, (byte[][][]) null);
      BluetoothEventCallback thirdCallback =
          new BluetoothEventCallback((Object) this, 14, (char[][][]) null);

      // Installed before createBond, so events that arrive as soon as bonding starts already reach
      // the router.
      receiver.callback =
          new PairingEventRouter(
              bondedLatch,
              progressLatch,
              firstCallback,
              progressHandler,
              secondCallback,
              thirdCallback);
      setTargetDevice(bluetoothDevice);
      sendSuccessfulEvent("Start pairing with " + bluetoothDevice.getAddress());
      if (!bluetoothDevice.createBond()) {
        fail(
            CommonUtils.concat(bluetoothDevice, "Create bond with (", ") failed."));
      }
      Duration duration = BOND_TIMEOUT;
      sendSuccessfulEvent("Waiting for device to be bonded for " + duration.toSeconds() + " seconds.");
      CountDownLatch bondedWaitLatch = this.deviceBondedCountDownLatch;

      // Waits up to BOND_TIMEOUT, 30 seconds. await returns false on timeout rather than throwing.
      if (!bondedWaitLatch.await(duration.toSeconds(), TimeUnit.SECONDS)) {
        fail("Timed out waiting for device to be bonded.");
      }
      duration = PAIR_EVENT_TIMEOUT;
      sendSuccessfulEvent("Waiting for fast-pair process event for " + duration.toSeconds() + " seconds.");
      long progressTimeoutSeconds = duration.toSeconds();
      CountDownLatch progressWaitLatch = this.pairProgressCountDownLatch;

      // Waits up to PAIR_EVENT_TIMEOUT, 60 seconds, and starts only after the bond wait has ended.
      if (!progressWaitLatch.await(progressTimeoutSeconds, TimeUnit.SECONDS)) {
        fail("Timed out waiting for fast-pair process event.");
      }

      AtomicBoolean pairingResult = this.isPairingSuccessful;

      // An open progress latch does not by itself mean success, so the outcome is read from this
      // flag separately.
      if (!pairingResult.get()) {
        fail("Pairing failed.");
      }

      // This wait uses milliseconds, with BleConstants.refreshIntervalMillis as the limit, unlike
      // the two waits above, which use seconds.
      long leAudioTimeoutMillis = BleConstants.refreshIntervalMillis;
      sendSuccessfulEvent(CommonUtils.concat(leAudioTimeoutMillis, "Waiting for LE audio connection for ", " ms."));
      CountDownLatch leAudioLatch = this.leAudioConnectedCountDownLatch;

      if (!leAudioLatch.await(leAudioTimeoutMillis, TimeUnit.MILLISECONDS)) {
        fail("Timed out waiting for LE audio connection.");
      }
      sendSuccessfulEvent("Retroactive pairing test passed.");
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
