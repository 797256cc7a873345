/*
 * Tests a provider's personalized name in five steps: GATT discovery to check that exactly one of
 * the naming or device action characteristics exists, a pairing that writes a generated name, a
 * pairing that reads it back and obtains an account key, a name write over GATT with that key, and
 * a last pairing that reads the new name. generateName queues each name it makes, and pairDevice,
 * when validating, takes the oldest queued name as the expected one, so names are checked in the
 * order they were written. Later steps are separated by 20-second sleeps.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.Context;
import android.os.Bundle;
import android.util.Pair;



import java.util.ArrayDeque;
import java.util.List;
import java.util.Locale;
import java.util.Queue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class PersonalizedNameUpdateTask extends BaseTask {
  /**
   * Both timeouts are read from the bundle at the start of execute, 5 seconds when absent.
   */
  private int nameTimeoutSeconds;
  private int accountKeyTimeoutSeconds;
  /**
   * FIFO of names written but not yet verified.
   */
  private final Queue nameQueue = new ArrayDeque();
  private final BluetoothGattCallback gattCallback = new PersonalizedNameGattCallback(this);
  public CountDownLatch connectedLatch;
  public CountDownLatch servicesLatch;

  public PersonalizedNameUpdateTask() {}

  /**
   * Shows the pairing-mode instruction, then scans by model id; logs the action text on success
   * and fails with it otherwise.
   */
  private final BluetoothDevice scanDevice(Context context, String modelId, int scanTimeout, String action) {
    FastPairUtils.updateValidatorName(context, handler, context.getString(R.string.device_pairing_mode_instruction));
    BluetoothDevice bluetoothDevice = FastPairUtils.scanForDevice(new ScanFilter2(modelId, 2), scanTimeout);
    if (bluetoothDevice == null)
      fail(action); 
    logInfo(action);
    return bluetoothDevice;
  }

  /**
   * A null name pairs without writing one; validateName and validateAccount choose which results
   * are read after pairing.
   */
  private final Pair pairDevice(Context context, String name, boolean validateName, boolean validateAccount) {
    byte[] value;
    BluetoothDevice bluetoothDevice = scanDevice(context, modelId, scanTimeout, String.format(Locale.ENGLISH, "Scan le device by model id (%s).", new Object[] { modelId }));
    try (DeviceNameListener nameListener = new DeviceNameListener(context); AccountKeyStore accountKeyStore = new AccountKeyStore(context)) {
      logInfo((name == null) ? "Initial pairing without writing name." : String.format(Locale.ENGLISH, "Initial pairing with writing name (%s).", new Object[] { name }));
      prepareDevice(bluetoothDevice);
      InternalPairingConfigBuilder pairingRequest = InternalPairingConfig.builder();
      pairingRequest.setDeviceAddress(bluetoothDevice.getAddress());
      pairingRequest.deviceName=name;
      if (!pairWithRequest(context, pairingRequest.build())) {
        fail("Device pairing failed.");
      } else {
        logInfo(String.format(Locale.ENGLISH, "Paired with device (%s) successfully.", new Object[] { bluetoothDevice }));
      } 
      if (validateName) {
        logInfo("Waiting for device name.");
        String deviceName = nameListener.readDeviceName(nameTimeoutSeconds);
        // Polled even when no name was read, so each validating call consumes exactly one queued
        // name.
        String expectedName = (String)nameQueue.poll();
        if (Preconditions.isNullOrEmpty(deviceName)) {
          fail("Device name is null or empty.");
        } else if (!deviceName.equals(expectedName)) {
          fail(String.format(Locale.ENGLISH, "Expected device name is (%s), but it was (%s)", new Object[] { expectedName, deviceName }));
        } 
        logInfo(String.format(Locale.ENGLISH, "Verified device name is (%s).", new Object[] { deviceName }));
      } 
      if (validateAccount) {
        logInfo("Waiting for account key.");
        value = accountKeyStore.readAccountKey(accountKeyTimeoutSeconds);
        if (value == null)
          fail(String.format(Locale.ENGLISH, "Account key is null.", new Object[0])); 
        String accountKeyHex = BluetoothAddressUtils.HEX_CODEC.toHex(value);
        logInfo(String.format("Get account key (%s).", new Object[] { accountKeyHex }));
      } else {
        value = null;
      }
      disconnectGatt();
      clearBonds();
      // first is the account key, null when validateAccount is false; second is the scanned
      // device.
      return new Pair(value, bluetoothDevice);
    } 
  }

  @Override
  protected final String getTaskName() {
    return "PersonalizedNameUpdateTask";
  }

  @Override
  public final void execute(Context context, Bundle bundle) {
    try {
      super.execute(context, bundle);
      nameTimeoutSeconds = bundle.getInt("extra_name_timeout", 5);
      accountKeyTimeoutSeconds = bundle.getInt("extra_account_key_timeout", 5);
      // Dropping names left from an earlier run keeps each poll matched to this run's writes.
      nameQueue.clear();
      if (!FastPairUtils.initServiceConnection(context))
        fail(context.getString(R.string.failed_to_initialize_service)); 
      connectedLatch = new CountDownLatch(1);
      servicesLatch = new CountDownLatch(1);
      logInfo("[1] Verify that only one of the device action/naming characteristics is supported.");
      String modelId = this.modelId;
      int i = scanTimeout;
      BluetoothDevice scannedDevice = scanDevice(context, modelId, i, String.format(Locale.ENGLISH, "Scan le device by model id (%s).", new Object[] { modelId }));
      BluetoothGatt bluetoothGatt = scannedDevice.connectGatt(context, false, gattCallback, 2);
      if (!connectedLatch.await(5000L, TimeUnit.MILLISECONDS))
        fail("Failed to create GATT connection to the device."); 
      if (!bluetoothGatt.discoverServices())
        fail("Failed to trigger GATT service discovery."); 
      if (!servicesLatch.await(5000L, TimeUnit.MILLISECONDS))
        fail("Failed to discover GATT services."); 
      BluetoothGattService bluetoothGattService = bluetoothGatt.getService(FastPairUuids.serviceUuid);
      if (bluetoothGattService == null)
        fail("Failed to get Fast Pair service."); 
      List<BluetoothGattCharacteristic> characteristics = bluetoothGattService.getCharacteristics();
      // Matchers 3 and 4 select the naming and device action characteristics; exactly one of them
      // may be present.
      boolean namingSupported = characteristics.stream().anyMatch(new CharacteristicMatcher(3));
      boolean deviceActionSupported = characteristics.stream().anyMatch(new CharacteristicMatcher(4));
      if (namingSupported && deviceActionSupported) {
        fail("Both naming and device action characteristics are supported. Should only support one of them.");
      } else if (!namingSupported && !deviceActionSupported) {
        fail("Neither naming and device action characteristics are supported. Should support one of them.");
      } 
      Locale locale = Locale.ENGLISH;
      // Picks "naming" when namingSupported is true, otherwise "device action".
      String characteristicName = true != namingSupported ? "device action" : "naming";
      logInfo(String.format(locale, "The device supports %s characteristic.", new Object[] { characteristicName }));
      bluetoothGatt.close();
      logInfo("[2] Pairing with writing name");
      // Step 2 writes a name but validates nothing; the queued name is checked in step 3.
      pairDevice(context, generateName(), false, false);
      resetState();
      Long idleMillis = Long.valueOf(20000L);
      locale = Locale.ENGLISH;
      logInfo(String.format(locale, "Idle %d ms to avoid conflict with other operations of the bt stack.", new Object[] { idleMillis }));
      Thread.sleep(20000L);
      logInfo("[3] Pairing without writing name and verify written name in step 1");
      // Validates the step 2 name and keeps the account key, which step 4 needs for the GATT write
      // and possibly for scanning.
      Pair pair = pairDevice(context, null, true, true);
      locale = Locale.ENGLISH;
      logInfo(String.format(locale, "Idle %d ms to avoid conflict with other operations of the bt stack.", new Object[] { idleMillis }));
      Thread.sleep(20000L);
      logInfo("[4] Writing name over GATT.");
      byte[] accountKey = (byte[])pair.first;
      BluetoothDevice pairedDevice = (BluetoothDevice)pair.second;
      String name = generateName();
      LeSpecTestManager manager = this.manager;
      // Unless the device uses HOGP or LE Audio, it is rescanned with an account key filter, which
      // expects it in non-discoverable mode; otherwise the device from step 3 is reused.
      if (!manager.hogp && !manager.leAudio) {
        postWarning(String.format(Locale.ENGLISH, "Scan device by account key %s. Please make sure the device is in non-discoverable mode.", new Object[] { BluetoothAddressUtils.HEX_CODEC.toHex(accountKey) }));
        // Reuses the model id scan timeout i.
        pairedDevice = FastPairUtils.scanForDevice(new ScanFilter2(accountKey, 3), i);
        if (pairedDevice == null)
          fail("Can't scan the device contains account key."); 
      } 
      logInfo(String.format(Locale.ENGLISH, "Writing name (%s) to (%s) out of initial pairing process.", new Object[] { name, pairedDevice }));
      // The name from generateName is already queued, so step 5 expects it.
      if (FastPairUtils.updateDeviceName(context, pairedDevice.getAddress(), accountKey, name)) {
        logInfo(String.format(Locale.ENGLISH, "Write name (%s) to (%s) successfully.", new Object[] { name, pairedDevice }));
      } else {
        logFailure(String.format(Locale.ENGLISH, "Write name (%s) to (%s) failed.", new Object[] { name, pairedDevice }));
        fail("Write name out of initial pairing process failed.");
      } 
      resetState();
      logInfo(String.format(Locale.ENGLISH, "Idle %d ms to avoid conflict with other operations of the bt stack.", new Object[] { idleMillis }));
      Thread.sleep(20000L);
      logInfo("[5] Pairing without writing name and verify written name in step 3.");
      pairDevice(context, null, true, false);
    } catch (Throwable undeclared) {
      // As in NotSendingPasskeyTask, checked exceptions from the awaits and sleeps leave execute
      // unwrapped.
      throw rethrow(undeclared);
    }
  }

  final String generateName() {
    long l = System.currentTimeMillis();
    // %013d pads the millisecond clock to at least 13 digits, so the name is 33 + 13 + 2 = 48
    // ASCII characters, or 48 bytes, while the clock fits in 13 digits; calls made at different
    // milliseconds give different names.
    String name = String.format(Locale.ENGLISH, "Maximum name length is 48 bytes [%013d].", new Object[] { Long.valueOf(l) });
    nameQueue.add(name);
    return name;
  }

  // Rethrows any throwable without declaring checked exceptions.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
