/*
 * Feeds GATT client events back into a NonDiscoverablePairingTask, whose execute method blocks on
 * one latch per step. Successful connects, MTU changes, service discoveries,
 * notification-descriptor writes and key characteristic writes each count down their latch. A
 * notification on the key based pairing characteristic raises keyResponseReceived, which the task
 * reads after its fixed wait. Nearly every event is also posted as a warning, so the test log
 * shows the raw exchange.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import java.util.Locale;

final class PairingGattCallback2 extends BluetoothGattCallback {

  /**
   * Task whose latches, characteristic field and flag every callback here reads or updates.
   */
  final NonDiscoverablePairingTask task;

  public PairingGattCallback2(NonDiscoverablePairingTask task) {
    this.task = task;
  }
  @Override
  public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    // Every notification is logged with its value in hex before any filtering.
    task.postWarning(String.format(Locale.ENGLISH,
        "onCharacteristicChanged: uuid=%s, value=%s",
        characteristic.getUuid(), HexFormatter.INSTANCE.encode(characteristic.getValue())));

    // Matching uses equals against the characteristic found after discovery, so any value on it
    // counts as a response.
    if (characteristic.equals(task.keyBasedPairingCharacteristic)) {
      task.keyResponseReceived.set(true);
      task.postWarning("Received Key Based Pairing Response.");
    }
  }
  @Override
  public final void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
    task.postWarning(String.format(Locale.ENGLISH,  "onCharacteristicWrite: uuid=%s, status=%d", characteristic.getUuid(), status));

    // The latch is released for any status, so a failed write shows only in the logged status.
    if (characteristic.equals(task.keyBasedPairingCharacteristic)) {
      task.logInfo(
          String.format(Locale.ENGLISH, "onCharacteristicWrite status: %s", status));
      task.writeLatch.countDown();
    }
  }
  @Override
  public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    task.postWarning(String.format(
        Locale.ENGLISH, "onConnectionStateChange: status=%d, newState=%d", status, newState));

    // The latch needs both a success status and STATE_CONNECTED; a connect with an error status
    // leaves it at 1, so the task's wait times out.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      if (newState == BluetoothProfile.STATE_CONNECTED) {
        task.connectedLatch.countDown();
      }
    }
  }
  @Override
  public final void onDescriptorWrite(
      BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    task.postWarning(String.format(
        Locale.ENGLISH,
        "onDescriptorWrite: descriptorUuid=%s, characteristicUuid=%s, status=%d",
        descriptor.getUuid(), descriptor.getCharacteristic().getUuid(), status));

    // Only the client configuration descriptor of the key based pairing characteristic counts;
    // writes to other descriptors are logged and ignored.
    if (descriptor.getUuid().equals(GattUtils.CLIENT_CONFIG_UUID)
        && descriptor.getCharacteristic().equals(task.keyBasedPairingCharacteristic)) {
      task.postWarning(String.format(Locale.ENGLISH,
          "Key Based Pairing Characteristic onDescriptorWrite status: %s", status));

      // A failed write leaves descriptorLatch at 1, so the task's wait ends in a timeout warning.
      if (status == BluetoothGatt.GATT_SUCCESS) {
        task.logInfo("CCCD write completed.");
        task.descriptorLatch.countDown();
      }
    }
  }
  @Override
  public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    task.logInfo(String.format(
        Locale.ENGLISH, "onMtuChanged, status: %s, mtu: %d", status, mtu));

    // The latch counts down only on success, and the mtu value is logged but not kept.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo(CommonUtils.concat(mtu, "MTU changed to "));

      task.mtuLatch.countDown();
    }
  }
  @Override
  public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
    // A failed discovery posts its status and leaves servicesLatch untouched.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo("GATT service discovery completed.");
      task.servicesLatch.countDown();
    } else {
      task.postWarning(CommonUtils.concat(status, "onServicesDiscovered: "));
    }
  }
}
