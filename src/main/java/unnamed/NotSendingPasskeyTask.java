/*
 * Runs a Fast Pair key-based pairing against a provider and checks that bonding does not complete
 * when the seeker confirms pairing without sending a passkey. execute walks a fixed chain: scan by
 * model id, LE GATT connect, MTU request, service discovery, notification on the Key Based Pairing
 * characteristic, encrypted request write, response decrypt, then create bond and pairing
 * confirmation through the validator service. Each stage blocks on its own one-shot latch; the
 * latches are public so the callback objects built with this task can release them, and
 * BondStateHandler releases bondStateLatch. onInit undoes the GATT connection, the pairing
 * receiver and the skip-retroactive-pairing flag that execute sets up.
 */
package unnamed;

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

final class NotSendingPasskeyTask extends BaseTask {
  /**
   * Bounds only the last wait for a bond state change; the GATT stages use
   * BleConstants.gattTimeout and the pairing request wait uses BleConstants.bondTimeout.
   */
  private static final Duration BOND_TIMEOUT = Duration.ofSeconds(30);
  private BluetoothGatt gatt;
  public CountDownLatch connectedLatch;
  public CountDownLatch mtuLatch;
  public CountDownLatch servicesLatch;
  public CountDownLatch notifyDescriptorLatch;
  public CountDownLatch writeRequestLatch;
  public CountDownLatch responseLatch;
  public CountDownLatch pairingRequestLatch;
  /**
   * Released by BondStateHandler in mode 0 when this task's device reaches BOND_NONE or
   * BOND_BONDED.
   */
  public CountDownLatch bondStateLatch;
  /**
   * Set from the address in the decrypted pairing response, not from the scan result, so it stays
   * null until a run gets that far.
   */
  public BluetoothDevice device;
  public BluetoothGattCharacteristic characteristic;
  private final BluetoothGattCallback gattCallback = new PasskeyGattCallback(this);
  private final BroadcastReceiver bondStateReceiver = new PairingRequestReceiver2(this);
  /**
   * Mode 0 makes BondStateHandler treat this object as a NotSendingPasskeyTask.
   */
  private final BondListener bondStateListener = new BondStateHandler(this, 0);

  public NotSendingPasskeyTask() {}

  @Override
  public final String getTaskName() {
    return "NotSendingPasskeyTask";
  }

  @Override
  public final void onInit(Context context) {
    super.onInit(context);
    // Closes the GATT client that execute opened, if there is one.
    BluetoothGatt bluetoothGatt = gatt;
    if (bluetoothGatt != null) {
      bluetoothGatt.close();
    }
    // unregisterReceiver throws IllegalArgumentException for a receiver that is not registered, as
    // when a run stopped before the pairing request stage.
    try {
      context.unregisterReceiver(bondStateReceiver);
    } catch (IllegalArgumentException illegalArgumentException) {
      // The receiver was not registered.
    }

    // Turns off the skip that execute enabled for the same device.
    ValidatorInTestService.sharedState.skipRetroactivePairing(device, false);
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    try {
      super.execute(context, bundle);
      if (!FastPairUtils.initServiceConnection(context))
        fail(context.getString(R.string.failed_to_initialize_service));
      ValidatorService validatorService = ValidatorInTestService.sharedState;
      // The validator service must offer both the create-bond and the set-pairing-confirmation
      // request types, since the bonding stage calls both.
      if (!validatorService.getConfig()
          .getRequestTypes()
          .contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_CREATE_BOND") || 
          !validatorService.getConfig()
          .getRequestTypes()
          .contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SET_PAIRING_CONFIRMATION")) {
        postWarning(context.getString(R.string.failed_service_not_supported));
        fail(null);
      }
      // Fresh one-count latches on each run, so releases left over from an earlier run cannot
      // satisfy this run's waits.
      connectedLatch = new CountDownLatch(1);
      mtuLatch = new CountDownLatch(1);
      servicesLatch = new CountDownLatch(1);
      notifyDescriptorLatch = new CountDownLatch(1);
      writeRequestLatch = new CountDownLatch(1);
      responseLatch = new CountDownLatch(1);
      pairingRequestLatch = new CountDownLatch(1);
      bondStateLatch = new CountDownLatch(1);
      String modelId = this.modelId;
      int i = scanTimeout;
      FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.device_pairing_mode_instruction));
      BluetoothDevice bluetoothDevice = FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), i);
      if (bluetoothDevice == null) {
        postWarning(ObfuscatedBase.joinLines(String.format(Locale.ENGLISH, "Failed to scan device with model id (%s).", new Object[] { modelId }), context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      logInfo(String.format(Locale.ENGLISH, "Scan le device by model id (%s).", new Object[] { modelId }));
      logInfo("Connecting to GATT.");
      // Transport 2 is BluetoothDevice.TRANSPORT_LE; autoConnect false asks for a direct
      // connection.
      gatt = bluetoothDevice.connectGatt(context, false, gattCallback, 2);
      CountDownLatch countDownLatch = connectedLatch;
      Duration duration = BleConstants.gattTimeout;
      if (!countDownLatch.await(duration.toMillis(), TimeUnit.MILLISECONDS)) {
        postWarning(ObfuscatedBase.joinLines("Failed to create GATT connection to the device.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      logInfo("Requesting MTU.");
      // An MTU of 83 leaves 80 bytes of attribute payload after the 3-byte ATT header.
      if (!gatt.requestMtu(83)) {
        postWarning(ObfuscatedBase.joinLines("Failed to request MTU", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      if (!mtuLatch.await(duration.toMillis(), TimeUnit.MILLISECONDS)) {
        postWarning(ObfuscatedBase.joinLines("Failed to wait for MTU changed", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      logInfo("Discovering GATT services.");
      if (!gatt.discoverServices()) {
        postWarning(ObfuscatedBase.joinLines("Failed to trigger GATT service discovery.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      if (!servicesLatch.await(duration.toMillis(), TimeUnit.MILLISECONDS)) {
        postWarning(ObfuscatedBase.joinLines("Failed to discover GATT services.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      characteristic = GattUtils.findCharacteristic(gatt, FastPairUuids.serviceUuid, FastPairUuids.characteristicUuid);
      if (characteristic == null) {
        postWarning(ObfuscatedBase.joinLines("Failed to get supported characteristic.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      logInfo("Registering notification for Key Based Pairing Characteristic.");
      // Enabled before the request write so the provider's reply can come back on this
      // characteristic; completion of the descriptor write is awaited through
      // notifyDescriptorLatch.
      if (!GattUtils.enableNotifications(gatt, characteristic)) {
        postWarning(ObfuscatedBase.joinLines("Failed to register notification for Key Based Pairing Characteristic.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      if (!notifyDescriptorLatch.await(duration.toMillis(), TimeUnit.MILLISECONDS)) {
        postWarning(ObfuscatedBase.joinLines("Failed to wait for writing notification descriptor completed.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      // The shared secret stays local for decrypting the reply; only the encrypted request goes to
      // the characteristic.
      SharedSecretResult sharedSecretResult = FastPairUtils.encryptKeyBasedRequest(FastPairUtils.buildKeyBasedRequestParams(bluetoothDevice, leSpecEnabled), antiSpoofingKey, new Action3(this, 15));
      if (sharedSecretResult == null) {
        postWarning(ObfuscatedBase.joinLines("Failed to get shared secret and encrypted request.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      byte[] sharedSecret = (byte[])sharedSecretResult.secret;
      byte[] encryptedRequest = (byte[])sharedSecretResult.request;
      logInfo("Send key based pairing request.");
      characteristic.setValue(encryptedRequest);
      if (!gatt.writeCharacteristic(characteristic)) {
        postWarning(ObfuscatedBase.joinLines("Failed to write Key Based Pairing Request.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      logInfo("Wait for Key Based Pairing Request to be written.");
      // Two separate waits follow: one for the write to finish, one for the provider's reply.
      if (!writeRequestLatch.await(duration.toMillis(), TimeUnit.MILLISECONDS)) {
        postWarning(ObfuscatedBase.joinLines("Failed to wait for writing key based pairing request completed.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      logInfo("Wait for Key Based Pairing Response.");
      if (!responseLatch.await(duration.toMillis(), TimeUnit.MILLISECONDS)) {
        postWarning(ObfuscatedBase.joinLines("Failed to wait for key based pairing response.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      // The reply is read from the characteristic's current value and decrypted with the shared
      // secret from the request stage.
      PairingResponse keyBasedPairingResponse = FastPairUtils.decryptKeyBasedResponse(sharedSecret, characteristic.getValue(), new Action3(this, 16));
      if (keyBasedPairingResponse == null) {
        postWarning(ObfuscatedBase.joinLines("Failed to parse key based pairing response.", context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      // The bond target is the address the provider reports in its response, which can differ from
      // the scanned LE address.
      device = context.getSystemService(BluetoothManager.class).getAdapter().getRemoteDevice(keyBasedPairingResponse.address);
      // Set to true here; onInit sets it back to false for the same device.
      ValidatorResponse validatorResponse = validatorService.skipRetroactivePairing(device, true);
      if (!validatorResponse.isSuccess()) {
        postWarning(ObfuscatedBase.joinLines(String.format(Locale.ENGLISH, "Failed to skip retroactive pairing, %s.", new Object[] { validatorResponse.getMessage() }), context.getString(R.string.generic_fix_suggestion)));
        fail(null);
      } 
      // PAIRING_REQUEST is an ordered broadcast; priority 999 puts this receiver ahead of
      // receivers with lower priority.
      IntentFilter intentFilter = new IntentFilter("android.bluetooth.device.action.PAIRING_REQUEST");
      intentFilter.setPriority(999);
      ReceiverCompat.register(context, bondStateReceiver, intentFilter);
      BondListener bondListener = bondStateListener;
      // The monitor, holding bondStateListener, exists only for the bonding stage and is closed
      // when the block ends, normally or by exception.
      try (BondStateMonitor closeable = new BondStateMonitor(context, bondListener)) {
        logInfo(String.format(Locale.ENGLISH, "Create bond with %s.", new Object[] { AddressUtils.formatDeviceAddress(device.getAddress()) }));
        // The bond request type is derived from the decrypted response together with the manager's
        // variant.
        ValidatorResponse createBondResponse = validatorService.createBond(device, FastPairUtils.classifyKeyBasedResponse(keyBasedPairingResponse, DeviceTypeValues.shiftForward(manager.variant)));
        if (!createBondResponse.isSuccess()) {
          postWarning(ObfuscatedBase.joinLines(String.format(Locale.ENGLISH, "Failed to create bond with, %s.", new Object[] { createBondResponse.getMessage() }), context.getString(R.string.generic_fix_suggestion)));
          fail(null);
        } 
        logInfo("Wait for pairing request.");
        if (!pairingRequestLatch.await(BleConstants.bondTimeout.toMillis(), TimeUnit.MILLISECONDS)) {
          postWarning(ObfuscatedBase.joinLines("Failed to wait for pairing request.", context.getString(R.string.generic_fix_suggestion)));
          fail(null);
        } 
        logInfo("Set pairing confirmation.");
        // Confirms pairing without entering any passkey, which is the condition under test.
        ValidatorResponse confirmationResponse = validatorService.setPairingConfirmation(device);
        if (!confirmationResponse.isSuccess()) {
          postWarning(ObfuscatedBase.joinLines(String.format(Locale.ENGLISH, "Failed to set pairing confirmation: %s", new Object[] { confirmationResponse.getMessage() }), context.getString(R.string.generic_fix_suggestion)));
          fail(null);
        } 
        logInfo("Wait for bond state change.");
        // The await result is not checked: whether the latch was released or the 30 seconds ran
        // out, the bond state check below decides the outcome.
        bondStateLatch.await(BOND_TIMEOUT.toMillis(), TimeUnit.MILLISECONDS);
      } 
      // 12 is BOND_BONDED; any other state, such as BOND_NONE (10), passes.
      if (device.getBondState() == 12)
        fail(ObfuscatedBase.joinLines(context.getString(R.string.key_based_pairing_test_failed), "Bond state should not be BOND_BONDED.")); 
      logInfo(String.format(Locale.ENGLISH, "Bond state is %s as expected.", new Object[] { Integer.valueOf(device.getBondState()) }));
    } catch (Throwable undeclared) {
      // T is inferred as RuntimeException here, so checked exceptions such as InterruptedException
      // from the awaits leave execute unwrapped; the throw lets the compiler see that the catch
      // never completes normally.
      throw rethrow(undeclared);
    }
  }

  // Rethrows any throwable without declaring checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
