/*
 * Runs a Fast Pair check in which the seeker answers the provider's passkey with a wrong one and
 * then expects the bond not to end as BOND_BONDED. execute works straight through: it scans by
 * model ID, connects GATT over LE, sets the MTU, discovers services and enables notifications. It
 * then exchanges an encrypted key-based pairing request and response to learn the provider
 * address, asks the validator service to bond, waits for the pairing request and confirms it, and
 * writes receivedPasskey + 1 encrypted with the shared secret. Each wait blocks on a
 * CountDownLatch that the GATT callback, the pairing receiver or the bond handler releases. onInit
 * undoes what an earlier run left behind.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

final class SendingWrongPasskeyTask2 extends BaseTask {

  /**
   * This 30-second limit applies only to the final bond-state wait. The GATT steps use
   * BleConstants.gattTimeout and the pairing request uses bondTimeout.
   */
  private static final Duration TIMEOUT = Duration.ofSeconds(30);

  /**
   * A value of -1 means no passkey has arrived. PairingRequestReceiver5 writes it from the
   * broadcast thread, and execute reads it after pairingRequestLatch opens.
   */
  public final AtomicInteger receivedPasskey = new AtomicInteger(-1);

  public SendingWrongPasskeyTask2() {}

  @Override
  public void onInit(Context context) {
    super.onInit(context);
    // gatt is still null before the first execute, or if the GATT connection was never started.
    if (gatt != null) {
      gatt.close();
    }
    try {
      // This throws IllegalArgumentException when the receiver was never registered, for example
      // when an earlier run failed before reaching registration.
      context.unregisterReceiver(pairingReceiver);
    } catch (IllegalArgumentException e) {
      // no-op, receiver has not been registered.
    }
    // Turns off the retroactive-pairing skip that execute turns on for the same device.
    ValidatorInTestService.sharedState.skipRetroactivePairing(device, false);
  }

  @Override
  public void execute(Context context, Bundle bundle) {
    // Every throwable, including InterruptedException from the awaits, passes to sneakyThrow and
    // is rethrown unchanged, so execute declares no checked exceptions.
    try {
      super.execute(context, bundle);
      if (!FastPairUtils.initServiceConnection(context)) {
        fail(context.getString(R.string.log_error_failed_to_bind_validator_service));
      }
      // Check service supports bond and set pairing confirmation.
      ValidatorService service =
          ValidatorInTestService.sharedState;
      // Both request types are needed later: CREATE_BOND for createBond and
      // SET_PAIRING_CONFIRMATION for setPairingConfirmation.
      if (!service.getCapabilities().getSupportedRequestTypes().contains(
              "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_CREATE_BOND")
          || !service.getCapabilities().getSupportedRequestTypes().contains(
              "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_PAIRING_CONFIRMATION")) {
        logFailure(context.getString(R.string.log_error_service_not_support_bond));
        fail(/* reason= */ null);
      }

      // Fresh single-count latches are made on each run, before connectGatt, so a latch opened in
      // an earlier run cannot release this run's waits. The callbacks read these fields at event
      // time, so they must exist before any event can fire.
      gattConnectedLatch = new CountDownLatch(1);
      mtuLatch = new CountDownLatch(1);
      servicesDiscoveredLatch = new CountDownLatch(1);
      keyCccdWrittenLatch = new CountDownLatch(1);
      passkeyCccdWrittenLatch = new CountDownLatch(1);
      keyRequestWrittenLatch = new CountDownLatch(1);
      keyResponseLatch = new CountDownLatch(1);
      pairingRequestLatch = new CountDownLatch(1);
      passkeyReceivedLatch = new CountDownLatch(1);
      bondStateLatch = new CountDownLatch(1);
      passkeyWrittenLatch = new CountDownLatch(1);
      // Clears any passkey left over from an earlier run before a new pairing request can arrive.
      receivedPasskey.set(-1);

      // Scan device
      String modelId = this.modelId;
      int timeoutSeconds = this.scanTimeout;

      FastPairUtils.updateValidatorName(
          context, handler, context.getString(R.string.validator_sending_wrong_passkey_testcase));

      // The scan waits up to scanTimeout seconds. A null result means no advertiser matched the
      // model ID.
      BluetoothDevice btDevice =
          FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), timeoutSeconds);
      if (btDevice == null) {
        logFailure(ObfuscatedBase.joinLines(
            String.format(Locale.ENGLISH, "Failed to scan device with model id (%s).", modelId),
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo(String.format(Locale.ENGLISH, "Scan le device by model id (%s).", modelId));
      logInfo("Connecting to GATT.");
      // With autoConnect set to false, the connection is tried directly over LE transport, and
      // gattCallback receives the events.
      gatt = btDevice.connectGatt(
          context, /* autoConnect= */ false, gattCallback, BluetoothDevice.TRANSPORT_LE);
      Duration gattTimeout = BleConstants.gattTimeout;
      if (!gattConnectedLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to create GATT connection to the device.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo("Requesting MTU.");
      // Asks for an MTU of 83. false here means the request was not queued, while success is
      // reported separately through onMtuChanged.
      if (!gatt.requestMtu(83)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to request MTU",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      if (!mtuLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to wait for MTU changed.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo("Discovering GATT services.");
      if (!gatt.discoverServices()) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to trigger GATT service discovery.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      if (!servicesDiscoveredLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to discover GATT services.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      // This lookup has to come after discovery, because the characteristic is found among the
      // discovered services.
      keyBasedPairingCharacteristic = GattUtils.findCharacteristic(
          gatt, FastPairUuids.serviceUuid, FastPairUuids.characteristicUuid);
      if (keyBasedPairingCharacteristic == null) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to get supported characteristic.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo("Registering notification for Key Based Pairing Characteristic.");
      // Notifications must be on before the request is written, or the provider's response
      // notification would not reach onCharacteristicChanged. Completion is signalled by the CCCD
      // write in onDescriptorWrite.
      if (!GattUtils.enableNotifications(gatt, keyBasedPairingCharacteristic)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to register notification for Key Based Pairing Characteristic.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      if (!keyCccdWrittenLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to wait for writing notification descriptor completed.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      // encryptResult.first is the shared secret and .second is the encrypted request. The secret
      // is kept to decrypt the response and later to encrypt the wrong passkey.
      SharedSecretResult encryptResult =
          FastPairUtils.encryptKeyBasedRequest(
              FastPairUtils.buildKeyBasedRequestParams(
                  btDevice,
                  this.leSpecEnabled),
              antiSpoofingKey,
              new TaskCallback(this, 19));

      if (encryptResult == null) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to get shared secret and encrypted request.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      byte[] secret = (byte[]) encryptResult.first,
          encryptedRequest = (byte[]) encryptResult.second;

      logInfo("Send key based pairing request.");
      // The value is staged on the characteristic object and then sent by writeCharacteristic.
      // onCharacteristicWrite matches it back by characteristic equality.
      keyBasedPairingCharacteristic.setValue(encryptedRequest);
      if (!gatt.writeCharacteristic(keyBasedPairingCharacteristic)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to write Key Based Pairing Request.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo("Wait for Key Based Pairing Request to be written.");
      // The write confirmation is awaited first and then the notification. The callback stores the
      // notified characteristic, so getValue() below returns the response bytes.
      if (!keyRequestWrittenLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to wait for writing key based pairing request completed.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo("Wait for Key Based Pairing Response.");
      if (!keyResponseLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to wait for key based pairing response.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      byte[] keyBasedResponse = keyBasedPairingCharacteristic.getValue();
      PairingResponse decodeResponse =
          FastPairUtils.decryptKeyBasedResponse(
              secret,
              keyBasedResponse,
              new TaskCallback(this, 20));

      if (decodeResponse == null) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to parse key based pairing response.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      BluetoothManager bluetoothManager = context.getSystemService(BluetoothManager.class);
      BluetoothAdapter bluetoothAdapter = bluetoothManager.getAdapter();
      // Replaces device with the provider address taken from the decrypted response. That device
      // is the one bonded, checked at the end and reset in onInit.
      this.device = bluetoothAdapter.getRemoteDevice(decodeResponse.address);

      // Skip retroactive pairing in Validator Service
      ValidatorResponse skipBondResult = service.skipRetroactivePairing(device, true);
      if (!skipBondResult.isSuccess()) {
        logFailure(ObfuscatedBase.joinLines(
            String.format(
                Locale.ENGLISH,
                "Failed to skip retroactive pairing, %s.",
                skipBondResult.getMessage()),
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      // Register a pairing request receiver
      IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_PAIRING_REQUEST);
      // One below SYSTEM_HIGH_PRIORITY makes the receiver run early in the ordered pairing
      // broadcast, where abortBroadcast can stop it.
      filter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY - 1);
      // Registered before createBond so the pairing request it triggers cannot be missed.
      ReceiverCompat.registerReceiver(context, pairingReceiver, filter);

      // Found only now, so passkeyCharacteristic stays null during key-based pairing. The callback
      // guards against that null.
      passkeyCharacteristic =
          GattUtils.findCharacteristic(gatt, PasskeyUuids.serviceUuid, PasskeyUuids.characteristicUuid);
      if (passkeyCharacteristic == null) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to get supported characteristic.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      logInfo("Registering notification for passkey characteristic.");
      if (!GattUtils.enableNotifications(gatt, passkeyCharacteristic)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to register notification for passkey characteristic.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }
      // The passkey notification must be enabled before the wrong passkey is written, so the
      // provider's reply can release passkeyReceivedLatch.
      if (!passkeyCccdWrittenLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
        logFailure(ObfuscatedBase.joinLines(
            "Failed to wait for writing notification descriptor completed.",
            context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
        fail(null);
      }

      // try-with-resources closes the bond monitor after the final wait, even when a step throws.
      try (BondStateMonitor bondSession =
          new BondStateMonitor(context, completionCallback)) {
        logInfo(String.format(
            Locale.ENGLISH,
            "Create bond with %s.",
            BluetoothAddressUtils.formatDeviceAddress(device.getAddress())));
        ValidatorResponse bondResult =
            service.createBond(
                device,
                FastPairUtils.classifyKeyBasedResponse(
                    decodeResponse,
                    DeviceTypeValues.shiftForward(manager.variant)));
        if (!bondResult.isSuccess()) {
          logFailure(ObfuscatedBase.joinLines(
              String.format(
                  Locale.ENGLISH, "Failed to create bond with, %s.", bondResult.getMessage()),
              context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
          fail(null);
        }
        logInfo("Wait for pairing request.");
        // This uses the longer bond timeout, because the pairing request comes from the platform
        // after bonding starts.
        if (!pairingRequestLatch.await(
            BleConstants.bondTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
          logFailure(ObfuscatedBase.joinLines(
              "Failed to wait for pairing request.",
              context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
          fail(null);
        }
        logInfo("Set pairing confirmation.");
        // Confirmation is sent only after the pairing request has been received.
        ValidatorResponse confirmBondResult =
            service.setPairingConfirmation(device);
        if (!confirmBondResult.isSuccess()) {
          logFailure(ObfuscatedBase.joinLines(
              String.format(
                  Locale.ENGLISH,
                  "Failed to set pairing confirmation: %s",
                  confirmBondResult.getMessage()),
              context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
          fail(null);
        }

        // Change passkey
        int newPassKey = receivedPasskey.get() + 1;
        logFailure(String.format(Locale.ENGLISH, "Sending wrong passkey: %d", newPassKey));
        PasskeyBuilder passkeyMessageBuilder = new PasskeyBuilder();
        passkeyMessageBuilder.markFromSeeker();
        passkeyMessageBuilder.setPasskey(newPassKey);
        PasskeyMessage passkeyMessage = passkeyMessageBuilder.build();
        byte[] encryptedMessage = null;
        try {
          encryptedMessage = BundleUtils2.encryptPasskey(secret, passkeyMessage);
          // A null payload is turned into FastPairException so both failure kinds take the same
          // logging path.
          if (encryptedMessage == null) {
            throw new FastPairException("Encryption returned null payload.");
          }
        } catch (FastPairException e) {
          logFailure(ObfuscatedBase.joinLines(
              String.format(
                  Locale.ENGLISH, "Failed to encrypt seeker passkey message: %s", e.getMessage()),
              context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
          fail(null);
        }

        logInfo("Write wrong passkey to the provider.");
        passkeyCharacteristic.setValue(encryptedMessage);
        if (!gatt.writeCharacteristic(passkeyCharacteristic)) {
          logFailure(ObfuscatedBase.joinLines(
              "Failed to write passkey.",
              context.getString(R.string.log_error_keep_seeker_in_same_room_as_bt_provider)));
          fail(null);
        }
        logInfo("Wait for passkey to be written.");
        // Unlike earlier steps, a timeout here and a missing provider passkey are only logged. The
        // test still goes on to the bond check.
        if (!passkeyWrittenLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
          logFailure("Failed to wait for writing passkey completed.");
        }

        logInfo("Wait for provider's passkey message.");
        if (!passkeyReceivedLatch.await(gattTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
          logFailure("No passkey received from provider.");
        } else {
          logInfo("Received provider passkey.");
        }

        logInfo("Wait for bond state change.");
        // The await result is ignored. Whether the latch is released or 30 seconds pass, the bond
        // state is checked next.
        bondStateLatch.await(TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
      }

      // The test passes with any state other than BOND_BONDED, such as BOND_NONE or BOND_BONDING.
      if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
        fail(ObfuscatedBase.joinLines(
            context.getString(
                R.string.log_error_validator_fastpair_should_cancel_bond_when_before_pairconfirm),
            "Bond state should not be BOND_BONDED."));
      }
      logInfo(String.format(
          Locale.ENGLISH, "Bond state is %s as expected.", device.getBondState()));
    } catch (Throwable t) {
      throw sneakyThrow(t);
    }
  }

  // Rethrows checked exceptions (such as InterruptedException) without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to the type parameter is unchecked after erasure, so the original throwable is
    // thrown as is. The RuntimeException return type lets callers write throw sneakyThrow(t).
    throw (T) thrown;
  }

    /**
     * The callback keeps a reference to this task and writes its latches and characteristic fields
     * from the Binder callback thread.
     */
    private final BluetoothGattCallback gattCallback =
      new SendingWrongPasskeyGattCallback(this);

  public BluetoothDevice device;
  /**
   * Set by connectGatt in execute and closed in the next onInit.
   */
  private BluetoothGatt gatt;
  /**
   * Assigned by execute and compared, then reassigned, by the GATT callback when a notification
   * arrives.
   */
  public BluetoothGattCharacteristic keyBasedPairingCharacteristic;
  public BluetoothGattCharacteristic passkeyCharacteristic;

  /**
   * Each latch has a count of one, is made anew in execute, and is released by the GATT callback,
   * the pairing receiver or the bond handler.
   */
  public CountDownLatch gattConnectedLatch;
  public CountDownLatch mtuLatch;
  public CountDownLatch servicesDiscoveredLatch;
  public CountDownLatch keyCccdWrittenLatch;
  public CountDownLatch passkeyCccdWrittenLatch;
  public CountDownLatch keyRequestWrittenLatch;
  public CountDownLatch keyResponseLatch;
  public CountDownLatch pairingRequestLatch;
  public CountDownLatch passkeyReceivedLatch;
  public CountDownLatch bondStateLatch;
  public CountDownLatch passkeyWrittenLatch;

  /**
   * The same instance is registered in execute and unregistered in onInit, so unregistering
   * matches the registered object.
   */
  private final BroadcastReceiver pairingReceiver =
      new PairingRequestReceiver5(this);

  private final BondListener completionCallback =
      new BondStateHandler(this, 3);

  @Override
  public String getTaskName() {
    return "SendingWrongPasskeyTask";
  }

}
