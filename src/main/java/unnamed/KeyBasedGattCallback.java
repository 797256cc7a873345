/*
 * Relays GATT client events into a KeyBasedPairingTask so that code waiting on the task's latches
 * can go on. Each successful step counts down the matching latch on the task, and failures are
 * only posted as warnings. Writes and notifications count only when they concern
 * task.keyCharacteristic, so that field has to be set before either can release anything. The task
 * object is the only state, and it is shared between these callbacks and whoever issues the GATT
 * requests.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import java.util.Locale;

final class KeyBasedGattCallback extends BluetoothGattCallback {

  /**
   * Task whose latches, flag and logging methods every callback here uses.
   */
  final KeyBasedPairingTask task;

  public KeyBasedGattCallback(KeyBasedPairingTask task) {
    this.task = task;
  }
  @Override
  public final void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    // Any change notification on the key characteristic counts as a response, whatever its value;
    // other characteristics are ignored.
    if (characteristic.equals(task.keyCharacteristic)) {
      task.keyResponseReceived.set(true);
    }
  }
  @Override
  public final void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
    task.postWarning(String.format(Locale.ENGLISH,
        "onCharacteristicWrite: uuid=%s, status=%d", characteristic.getUuid(), status));

    // The write latch is counted down whatever the status is, so a failed write also wakes the
    // waiter and the status only reaches the log.
    if (characteristic.equals(task.keyCharacteristic)) {
      task.logInfo(
          String.format(Locale.ENGLISH, "onCharacteristicWrite status: %s", status));
      task.writeRequestLatch.countDown();
    }
  }
  @Override
  public final void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    KeyBasedPairingTask chain = task;
    // Only STATE_CONNECTED releases the connect latch, and the status argument is not checked; any
    // other state, such as a disconnect, is posted with its numeric value.
    if (newState == BluetoothProfile.STATE_CONNECTED) {
      chain.logInfo("GATT connected.");
      chain.connectedLatch.countDown();
    } else {
      chain.postWarning(CommonUtils.concat(newState, "onConnectionStateChange: "));
    }
  }
  @Override
  public final void onDescriptorWrite(
      BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    task.postWarning(String.format(Locale.ENGLISH,
        "onDescriptorWrite: descriptorUuid=%s, characteristicUuid=%s, status=%d",
        descriptor.getUuid(), descriptor.getCharacteristic().getUuid(), status));

    // A failed descriptor write returns before the latch, leaving it untouched, so a waiter on it
    // can only end by its own timeout.
    if (status != BluetoothGatt.GATT_SUCCESS) {
      task.postWarning(
          String.format(Locale.ENGLISH, "onDescriptorWrite status: %s", status));
      return;
    }

    KeyBasedPairingTask chain = task;
    chain.logInfo("onDescriptorWrite completed.");
    chain.descriptorWrittenLatch.countDown();
  }
  @Override
  public final void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    task.logInfo(String.format(
        Locale.ENGLISH,
        "onMtuChanged, status: %s, mtu: %d",
        status, mtu));

    KeyBasedPairingTask task = this.task;
    // The MTU latch counts down only on success; the negotiated mtu is logged but not stored.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo(CommonUtils.concat(mtu, "MTU changed to "));

      task.mtuChangedLatch.countDown();
    }
  }
  @Override
  public final void onServicesDiscovered(BluetoothGatt gatt, int status) {
    KeyBasedPairingTask chain = task;
    // Only a successful discovery releases the latch; a failure status is just posted.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      chain.logInfo("GATT service discovery completed.");
      chain.servicesDiscoveredLatch.countDown();
    } else {
      chain.postWarning(CommonUtils.concat(status, "onServicesDiscovered: "));
    }
  }
}
