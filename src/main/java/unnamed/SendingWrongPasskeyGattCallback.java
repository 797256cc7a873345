/*
 * Turns GATT callbacks into latch releases on the shared SendingWrongPasskeyTask2, so the task's
 * execute thread can block on each step in order: connection, MTU change, service discovery, CCCD
 * writes, characteristic writes and notifications. Events are told apart by comparing them with
 * the characteristic fields the task stores. The passkey branches check for null because the task
 * looks up that characteristic only after key-based pairing. Failed statuses and disconnects are
 * only logged and leave the latch untouched, so the task's await runs into its timeout and reports
 * the failure itself.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothProfile;

import java.util.Locale;

final class SendingWrongPasskeyGattCallback extends BluetoothGattCallback {

  final SendingWrongPasskeyTask2 task;

  public SendingWrongPasskeyGattCallback(SendingWrongPasskeyTask2 task) {
    this.task = task;
  }

  @Override
  public void onCharacteristicChanged(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    // The incoming characteristic is never null, so this is false while the task has not yet found
    // the key-based characteristic.
    if (characteristic.equals(task.keyBasedPairingCharacteristic)) {
      task.logInfo("Key Based Pairing Response is received.");
      // Stores the notified instance so the task can read the response bytes with getValue() once
      // keyResponseLatch opens.
      task.keyBasedPairingCharacteristic = characteristic;
      task.keyResponseLatch.countDown();
    } else if (task.passkeyCharacteristic != null
        && characteristic.equals(task.passkeyCharacteristic)) {
      task.logInfo("Passkey is received.");
      task.passkeyCharacteristic = characteristic;
      task.passkeyReceivedLatch.countDown();
    }
  }

  @Override
  public void onCharacteristicWrite(
      BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
    task.logFailure(String.format(
        Locale.ENGLISH,
        "onCharacteristicWrite: uuid=%s, status=%d",
        characteristic.getUuid(),
        status));
    // Only the key-based write needs GATT_SUCCESS to release its latch. A failed status is just
    // logged here, and the task then times out waiting.
    if (characteristic.equals(task.keyBasedPairingCharacteristic)) {
      task.logFailure(String.format(
          Locale.ENGLISH,
          "Key Based Pairing Characteristic onCharacteristicWrite status: %s",
          status));
      if (status == BluetoothGatt.GATT_SUCCESS) {
        task.logInfo("Key Based Pairing Request is written successfully.");
        task.keyRequestWrittenLatch.countDown();
      }
    } else if (task.passkeyCharacteristic != null
        && characteristic.equals(task.passkeyCharacteristic)) {
      task.logFailure(String.format(
          Locale.ENGLISH, "Passkey Characteristic onCharacteristicWrite status: %s", status));
      // The passkey write releases its latch whatever the status is. The task only logs a timeout
      // on this latch and goes on to check the bond.
      task.passkeyWrittenLatch.countDown();
    }
  }

@Override
  public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
    // Any other state, including disconnection, is only logged, and no latch is released.
    if (newState == BluetoothProfile.STATE_CONNECTED) {
      task.logInfo("GATT connected.");
      task.gattConnectedLatch.countDown();
    } else {
      task.logFailure("onConnectionStateChange: " + newState);
    }
  }

  @Override
  public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
    task.logFailure(String.format(
        Locale.ENGLISH,
        "onDescriptorWrite: descriptorUuid=%s, characteristicUuid=%s, status=%d",
        descriptor.getUuid(),
        descriptor.getCharacteristic().getUuid(),
        status));

    // Only Client Characteristic Configuration descriptor writes count, and these are the writes
    // that enabling notifications produces.
    if (descriptor.getUuid().equals(GattUtils.CLIENT_CONFIG_UUID)) {
      BluetoothGattCharacteristic characteristic = descriptor.getCharacteristic();
      if (characteristic.equals(task.keyBasedPairingCharacteristic)) {
        task.logFailure(String.format(
            Locale.ENGLISH,
            "Key Based Pairing Characteristic onDescriptorWrite status: %s",
            status));
        if (status == BluetoothGatt.GATT_SUCCESS) {
          task.logInfo("CCCD write completed.");
          task.keyCccdWrittenLatch.countDown();
        }
      } else if (task.passkeyCharacteristic != null
          && characteristic.equals(task.passkeyCharacteristic)) {
        task.logFailure(String.format(
            Locale.ENGLISH, "Passkey Characteristic onDescriptorWrite status: %s", status));
        if (status == BluetoothGatt.GATT_SUCCESS) {
          task.logInfo("CCCD write completed.");
          task.passkeyCccdWrittenLatch.countDown();
        }
      }
    }
  }

  @Override
  public void onMtuChanged(BluetoothGatt gatt, int mtu, int status) {
    task.logInfo(String.format(
        Locale.ENGLISH, "onMtuChanged, status: %s, mtu: %d", status, mtu));
    // A failed MTU change leaves mtuLatch closed until the task's gattTimeout runs out.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo("MTU changed to " + mtu);
      task.mtuLatch.countDown();
    }
  }

  @Override
  public void onServicesDiscovered(BluetoothGatt gatt, int status) {
    // The task reads characteristics with findCharacteristic only after this latch opens, because
    // services are unknown before discovery.
    if (status == BluetoothGatt.GATT_SUCCESS) {
      task.logInfo("GATT service discovery completed.");
      task.servicesDiscoveredLatch.countDown();
    } else {
      task.logFailure("onServicesDiscovered: " + status);
    }
  }
}
