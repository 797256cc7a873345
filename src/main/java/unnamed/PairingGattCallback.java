/*
 * Turns GATT events from a NonDiscoverablePasskeyTask's connection into latch count-downs on that
 * task. Connection, service discovery, MTU change, descriptor write, characteristic write and
 * characteristic change each release their own latch. Only success statuses or the connected state
 * release a latch; other outcomes are only logged or posted as warnings. Write and change events
 * act only on the task's keyBasedPairingCharacteristic. onDescriptorWrite dereferences that
 * characteristic, so it must be non-null before any descriptor write completes.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Locale;

final class PairingGattCallback extends BluetoothGattCallback {

  final NonDiscoverablePasskeyTask owner;

  public PairingGattCallback(NonDiscoverablePasskeyTask task) {
    super();
    this.owner = task;
  }

  @Override
  public final void onCharacteristicChanged(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    NonDiscoverablePasskeyTask task = owner;
    if (characteristic.equals(task.keyBasedPairingCharacteristic)) {
      task.logInfo("Key Based Pairing Response is received.");
      // Assigned before countDown, so when the waiting side is released the field already holds
      // the characteristic from this callback.
      task.keyBasedPairingCharacteristic = characteristic;
      task.responseLatch.countDown();
    }
  }

  @Override
  public final void onCharacteristicWrite(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {

    NonDiscoverablePasskeyTask task = owner;

    // Logged for every characteristic write, including ones that are then ignored.
    task.postWarning(String.format(Locale.ENGLISH, "onCharacteristicWrite: uuid=%s, status=%d",
            characteristic.getUuid(), status));
    if (characteristic.equals(task.keyBasedPairingCharacteristic)) {

      task.postWarning(String.format(Locale.ENGLISH, "onCharacteristicWrite status: %s", status));
      if (status == BluetoothGatt.GATT_SUCCESS) {
        task.logInfo("Key Based Pairing Request is written successfully.");
        task.writeLatch.countDown();
      }
    }
  }

  @Override
  public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    NonDiscoverablePasskeyTask task = owner;
    // Any other state, including disconnection, only posts a warning and releases nothing.
    if (newState == BluetoothGatt.STATE_CONNECTED) {
      task.logInfo("GATT connected.");
      task.connectedLatch.countDown();
    } else {
      task.postWarning(
          CommonUtils.appendValue(newState, "onConnectionStateChange: "));
    }
  }

  @Override
  public final void onDescriptorWrite(
      BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    NonDiscoverablePasskeyTask task = owner;

    task.postWarning(String.format(Locale.ENGLISH, "onDescriptorWrite: uuid=%s, status=%d",
            descriptor.getUuid(), status));
    // Matches only the client configuration descriptor of the key-based pairing characteristic; if
    // that descriptor is absent, getDescriptor returns null and nothing matches.
    if (descriptor.equals(task.keyBasedPairingCharacteristic.getDescriptor(GattUtils.CLIENT_CONFIG_UUID))) {

      task.postWarning(String.format(Locale.ENGLISH, "onDescriptorWrite status: %s", status));
      if (status == BluetoothGatt.GATT_SUCCESS) {
        task.logInfo("CCCD write completed.");
        task.descriptorLatch.countDown();
      }
    }
  }

  @Override
  public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    NonDiscoverablePasskeyTask task = owner;
    task.logInfo(String.format(Locale.ENGLISH, "onMtuChanged, status: %s, mtu: %d", status, mtu));
    // A failed MTU change is logged above but leaves mtuLatch untouched.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo(CommonUtils.appendValue(mtu, "MTU changed to "));
      task.mtuLatch.countDown();
    }
  }

  @Override
  public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
    NonDiscoverablePasskeyTask task = owner;
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo("GATT service discovery completed.");
      task.servicesLatch.countDown();
    } else {
      task.postWarning(CommonUtils.appendValue(status, "onServicesDiscovered: "));
    }
  }
}
