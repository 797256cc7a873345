/*
 * Runs a pairing test that expects a device, found by its account key after an initial pairing, to
 * ignore a key based pairing request and not end up bonded. execute checks the validator service,
 * scans by model id, pairs through triggerPairing and awaitPairingResult, reads the stored account
 * key and then scans again with a filter built from that key. Against that device it connects
 * GATT, requests the MTU, discovers services, enables notifications and writes a 16-byte request,
 * each step blocking on a latch that PairingGattCallback2 counts down. It then fails on any
 * response, bonds while PairingRequestReceiver3 watches for the request, expects variant 3 and
 * checks the bond state.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import lombok.SneakyThrows;

final class NonDiscoverablePairingTask extends BaseTask {
  /**
   * Kept in a field so onInit can close the client left by an earlier run.
   */
  private BluetoothGatt gatt;

  /**
   * Set only after service discovery; PairingGattCallback2 compares events against it, and while
   * it is null equals returns false, so no event matches early.
   */
  public BluetoothGattCharacteristic keyBasedPairingCharacteristic;
  /**
   * Each latch is recreated with count 1 just before the main flow and counted down directly by
   * PairingGattCallback2 or PairingRequestReceiver3.
   */
  public CountDownLatch connectedLatch;
  public CountDownLatch mtuLatch;
  public CountDownLatch servicesLatch;
  public CountDownLatch descriptorLatch;
  public CountDownLatch writeLatch;
  public CountDownLatch pairingRequestLatch;
  /**
   * Variant from the last pairing-request broadcast; -1 means none, and it is reset to -1 before
   * the main flow.
   */
  public final AtomicInteger pairingVariant = new AtomicInteger(-1);
  /**
   * Raised by the GATT callback on a key based pairing notification and read once, after the fixed
   * wait following the write.
   */
  public final AtomicBoolean keyResponseReceived = new AtomicBoolean(false);

  /**
   * Read from AccountKeyStore after the initial pairing and used as the second scan's filter.
   */
  private byte[] accountKey;

  private final BluetoothGattCallback gattCallback = new PairingGattCallback2(this);

  private final BroadcastReceiver pairingReceiver = new PairingRequestReceiver3(this);

  @Override
  public final String getTaskName() {
    return "PublicKeyBasedPairingFailedInNonDiscoverableModeTask";
  }
  @Override
  public final void onInit(Context context) {
    super.onInit(context);

    if (gatt != null) {
      gatt.close();
    }

    // unregisterReceiver throws IllegalArgumentException when the receiver was never registered,
    // as on a run that stopped before bonding, so that case is swallowed.
    try {
      context.unregisterReceiver(pairingReceiver);
    } catch (IllegalArgumentException ex) {
      // Receiver not registered, ignore.
    }
  }
  @Override
  @SneakyThrows
  public final void execute(Context context, Bundle args) {
    super.execute(context, args);

    if (!FastPairUtils.initServiceConnection(context)) {
      postWarning(ObfuscatedBase.joinLines(
          context.getString(R.string.failed_to_initialize_service),
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    // The validator must list the set-pairing-confirmation request type, because the flow ends by
    // calling setPairingConfirmation on it.
    if (!ValidatorInTestService.sharedState.getCapabilities().getSupportedRequestTypes()
        .contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_PAIRING_CONFIRMATION")) {
      postWarning(ObfuscatedBase.joinLines(
          context.getString(R.string.need_set_pairing_confirmation),
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    // Each call to abortWithFailure here appears to end the test with a message. The flow assumes that,
    // since execution otherwise continues with null or unset state.
    FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.name_for_give_pic));
    BluetoothDevice foundDevice;

    // One scanner serves both scans and is closed by try-with-resources before the GATT flow
    // starts.
    try (FastPairScanner scanner =
        new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
      // Scan model id.
      String modelId = this.modelId;
      int scanTimeoutSeconds = this.scanTimeout;
      logInfo(String.format(Locale.ENGLISH, "Start to scan model id: %s", modelId));
      foundDevice =
          scanner.findDevice(
              new ScanFilter2(modelId, 2),
              Duration.ofSeconds(scanTimeoutSeconds));
      if (foundDevice == null) {
        postWarning(ObfuscatedBase.joinLines(
            String.format(Locale.ENGLISH, "Fail to scan model id: %s", modelId),
            context.getString(R.string.turn_off_fast_pair)));
        abortWithFailure(null);
      }
      logInfo(String.format(Locale.ENGLISH, "Succeed to scan model id: %s", modelId));

      logInfo(String.format(Locale.ENGLISH, "Start to initial pair model id: %s", modelId));
      try (AccountKeyStore keyStore = new AccountKeyStore(context)) {
        prepareDevice(foundDevice);

        if (leSpecEnabled) {
          manager.reset();
        }

        // Shared with the pairing config by reference and read after triggerPairing returns;
        // entries with isException set mark failures.
        List<PairStep> exceptionSteps = new ArrayList<>();

        {
          InternalPairingConfigBuilder configBuilder = InternalPairingConfig.builder();
          configBuilder.setDeviceAddress(foundDevice.getAddress());
          configBuilder.setAccountKey(null);
          configBuilder.pairSteps = exceptionSteps;

          if (!triggerPairing(context, configBuilder.build())) {
            postWarning(ObfuscatedBase.joinLines(
                String.format(Locale.ENGLISH, "trigger pair with %s fail.", foundDevice),
                context.getString(R.string.turn_off_fast_pair)));
            abortWithFailure(null);
          }
        }

        {
          // Each exception step is reported with the last normal step before it; for example,
          // steps A, B and then exception X give "Step: B" and "Fail reason: X".
          PairStep previousStep = null;

          int size = exceptionSteps.size();
          for (int index = 0; index < size; index++) {
            PairStep step = exceptionSteps.get(index);
            if (!step.isException) {
              previousStep = step;
              continue;
            }

            String message = previousStep != null
                ? String.format("\n   Step: %s\n   Fail reason: %s", previousStep.message, step.message)
                : String.format("\n   Fail reason: %s", step.message);
            postWarning(ObfuscatedBase.joinLines(
                String.format(Locale.ENGLISH, "pair with %s fail. %s", foundDevice, message),
                context.getString(R.string.turn_off_fast_pair)));
            abortWithFailure(null);
          }
        }

        try {
          // An ExecutionException's message becomes the warning shown with the turn_off_fast_pair
          // text.
          awaitPairingResult();
        } catch (ExecutionException ex) {
          postWarning(ObfuscatedBase.joinLines(ex.getMessage(), context.getString(R.string.turn_off_fast_pair)));
          abortWithFailure(null);
        }

        logInfo(
            String.format(Locale.ENGLISH, "pair with %s success.", foundDevice));

        // The key is read before the store closes; null means no account key was stored, which
        // fails the test.
        byte[] loadedAccountKey = keyStore.readAccountKey();
        this.accountKey = loadedAccountKey;
        if (loadedAccountKey == null) {
          postWarning(ObfuscatedBase.joinLines(context.getString(R.string.pair_fail), context.getString(R.string.turn_off_fast_pair)));
          abortWithFailure(null);
        }

        logInfo(context.getString(R.string.pair_success, HexFormatter.INSTANCE.encode(this.accountKey)));
      }

      completeInitialPairing();

      // The validator name changes for the account key phase unless manager.variant is 3 or 9.
      if (manager.variant != 3 && manager.variant != 9) {
        FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.name_for_account_key));
      }

      // Scan account key.
      String accountKeyHex = HexFormatter.INSTANCE.encode(accountKey);
      logInfo(String.format(Locale.ENGLISH, "Start to scan account key: %s", accountKeyHex));
      BluetoothDevice accountKeyDevice = scanner.findDevice(
          new ScanFilter2(accountKey, 3),
          Duration.ofSeconds(this.scanTimeout));
      if (accountKeyDevice == null) {
        postWarning(ObfuscatedBase.joinLines(
            String.format(Locale.ENGLISH, "Fail to scan account key: %s", accountKeyHex),
            context.getString(R.string.turn_off_fast_pair)));
        abortWithFailure(null);
      }
      logInfo(String.format(Locale.ENGLISH, "Succeed to scan account key: %s", accountKeyHex));

      // From here on, the device found by its account key is the target, not the one from the
      // model id scan.
      foundDevice = accountKeyDevice;
    }

    if (foundDevice == null) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to scan device in non-discoverable mode.",
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    BluetoothDevice device;
    device = foundDevice;

    logInfo(String.format(
        Locale.ENGLISH,
        "Start main test flow with %s",
        BluetoothAddressUtils.formatDeviceAddress(device.getAddress())));

    // Reset state for the main flow.
    connectedLatch = new CountDownLatch(1);
    mtuLatch = new CountDownLatch(1);
    servicesLatch = new CountDownLatch(1);
    descriptorLatch = new CountDownLatch(1);
    writeLatch = new CountDownLatch(1);
    pairingRequestLatch = new CountDownLatch(1);
    keyResponseReceived.set(false);
    pairingVariant.set(-1);

    logInfo("Connecting to GATT.");
    // All latches and flags were reset above before this call, because callbacks can come as soon
    // as it starts; autoConnect false asks for a direct LE connection.
    gatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE);
    // Each GATT step starts an operation and then waits up to gattTimeout on its latch, and a
    // false start call and a timed-out wait are reported separately.
    if (!connectedLatch.await(
        BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to create GATT connection to the device.",
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    logInfo("Requesting MTU.");
    // The MTU of 83 is requested as is; mtuLatch is released only when onMtuChanged reports
    // success.
    boolean requestMtu = gatt.requestMtu(83);
    if (!requestMtu) {
      postWarning(ObfuscatedBase.joinLines("Failed to request MTU", context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }
    if (!mtuLatch.await(
        BleConstants.gattTimeout.toMillis(),
        TimeUnit.MILLISECONDS)) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to wait for MTU changed.", context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    logInfo("Discovering GATT services.");
    boolean discoverServices = gatt.discoverServices();
    if (!discoverServices) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to trigger GATT service discovery.", context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }
    if (!servicesLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
      postWarning(ObfuscatedBase.joinLines("Failed to discover GATT services.", context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    // Looked up only after discovery has completed, since the client knows the device's services
    // only then.
    keyBasedPairingCharacteristic = GattUtils.findCharacteristic(
        gatt,
        FastPairUuids.FAST_PAIR_SERVICE_UUID,
        FastPairUuids.KEY_BASED_PAIRING_UUID);
    if (keyBasedPairingCharacteristic == null) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to get key based pairing characteristic.",
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }
    BluetoothGattCharacteristic pairingCharacteristic = keyBasedPairingCharacteristic;

    logInfo("Register notification for Key Based Pairing Characteristic.");
    // Completion is tracked through the client configuration descriptor write, which
    // PairingGattCallback2 turns into a descriptorLatch count-down.
    if (!GattUtils.enableNotifications(gatt, pairingCharacteristic)) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to register notification for Key Based Pairing Characteristic.",
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }
    if (!descriptorLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
      postWarning(ObfuscatedBase.joinLines(
          "Failed to wait for writing notification descriptor completed.",
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    // A 16-byte request filled with 0x09, which the log calls wrong; the device must not answer
    // it.
    byte[] wrongKey = new byte[16];
    Arrays.fill(wrongKey, (byte) 0x09);
    logInfo("Send wrong key based pairing request.");
    // The value is stored on the characteristic object, and writeCharacteristic sends what is
    // stored there.
    pairingCharacteristic.setValue(wrongKey);
    if (!gatt.writeCharacteristic(pairingCharacteristic)) {
      postWarning(ObfuscatedBase.joinLines("Failed to trigger key based pairing request.", context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }
    // writeLatch only confirms that the write callback arrived, whatever its status.
    if (!writeLatch.await(BleConstants.gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
      postWarning(ObfuscatedBase.joinLines("Failed to write key based pairing request.", context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    logInfo("Wait for Key Based Pairing Response.");
    // No latch waits for the response: the thread sleeps a full gattTimeout and then checks the
    // flag once.
    Thread.sleep(BleConstants.gattTimeout.toMillis());
    if (keyResponseReceived.get()) {
      abortWithFailure(ObfuscatedBase.joinLines(
          context.getString(R.string.test_fail),
          "Should not accept and response for wrong key based pairing request."));
    }
    logInfo("No Key Based Pairing Response received within timeout as expected.");

    IntentFilter pairingRequestFilter =
        new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
    // Priority 999 puts this receiver ahead of lower-priority receivers of the ordered pairing
    // broadcast, so its abortBroadcast keeps them from handling the request.
    pairingRequestFilter.setPriority(999);
    ReceiverCompat.registerReceiver(
        context,
        pairingReceiver,
        pairingRequestFilter);

    logInfo("Create bond with the device and wait for pairing request.");
    // createBond's result is not checked; the outcome is read from the pairing-request latch
    // instead.
    device.createBond();
    logInfo(String.format(
        Locale.ENGLISH,
        "Wait pairing request for %s seconds.",
        BleConstants.bondTimeout.toSeconds()));
    // Without a pairing request within bondTimeout, the test doesn't fail here: it goes straight
    // to the bond state check and returns.
    if (!pairingRequestLatch.await(
        BleConstants.bondTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
      postWarning("Not receive pairing request within timeout.");
      checkBondState(context, device);
      return;
    }

    // Only variant 3 passes; a -1 would mean the latch was released by a broadcast without a
    // variant extra.
    if (pairingVariant.get() != 3) {
      abortWithFailure(ObfuscatedBase.joinLines(
          context.getString(R.string.test_fail),
          String.format(
              Locale.ENGLISH,
              "Pairing variant is %s, expected %s",
              ObfuscatedBase.pairingVariantName(pairingVariant.get()),
              ObfuscatedBase.pairingVariantName(3))));
    } else {
      logInfo(String.format(
          Locale.ENGLISH,
          "Pairing variant is %s as expected.",
          ObfuscatedBase.pairingVariantName(3)));
    }

    logInfo("Set pairing confirmation.");
    // The pending pairing is confirmed through the validator service; a failed response is posted
    // with its message.
    ValidatorResponse bondResult = ValidatorInTestService.sharedState.setPairingConfirmation(device);
    if (!bondResult.isSuccess()) {
      postWarning(ObfuscatedBase.joinLines(String.format(
          Locale.ENGLISH,
          "Failed to set pairing confirmation: %s", bondResult.getMessage()),
          context.getString(R.string.turn_off_fast_pair)));
      abortWithFailure(null);
    }

    logInfo(String.format(
        Locale.ENGLISH,
        "Wait for %s sec and check bonded event.",
        BleConstants.bondTimeout.toSeconds()));
    // A fixed bondTimeout sleep, not a bond-state event, gives bonding time to finish before the
    // state is read.
    Thread.sleep(BleConstants.bondTimeout.toMillis());
    checkBondState(context, device);
  }
  /**
   * Passes only if the device is not BOND_BONDED; any other state, including BOND_BONDING, is
   * logged as expected with its numeric value.
   */
  private void checkBondState(Context context, BluetoothDevice device) {
    if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
      abortWithFailure(ObfuscatedBase.joinLines(
          context.getString(R.string.test_fail),
          "Bond state should not be BOND_BONDED."));
    }

    logInfo(String.format(
        Locale.ENGLISH,
        "%s Bond state is %s as expected.",
        BluetoothAddressUtils.formatDeviceAddress(device.getAddress()),
        device.getBondState()));
  }
}
