/*
 * Passes GATT events to the latches of a NotSendingPasskeyTask. Each handler logs the event and
 * counts down the matching latch only on success, so a failure leaves the task's wait to time out.
 * Characteristic and descriptor events count only when they match the task's characteristic field;
 * other events are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Locale;

final class PasskeyGattCallback extends BluetoothGattCallback {
    final NotSendingPasskeyTask task;

    public PasskeyGattCallback(NotSendingPasskeyTask notSendingPasskeyTask) {
        this.task = notSendingPasskeyTask;
    }

    @Override
    public void onConnectionStateChange(BluetoothGatt bluetoothGatt, int i, int i2) {
        // 2 is BluetoothProfile.STATE_CONNECTED. Any other new state, disconnection included, is
        // only logged.
        if (i2 == 2) {
            this.task.logInfo("GATT connected.");
            this.task.connectedLatch.countDown();
            return;
        }
        this.task.logInfo(CommonUtils.concat(i2, "onConnectionStateChange: "));
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt bluetoothGatt, int i) {
        // 0 is BluetoothGatt.GATT_SUCCESS. Other statuses are logged and leave servicesLatch
        // untouched.
        if (i == 0) {
            this.task.logInfo("GATT service discovery completed.");
            this.task.servicesLatch.countDown();
            return;
        }
        this.task.logInfo(CommonUtils.concat(i, "onServicesDiscovered: "));
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        NotSendingPasskeyTask notSendingPasskeyTask = this.task;
        if (bluetoothGattCharacteristic.equals(notSendingPasskeyTask.characteristic)) {
            notSendingPasskeyTask.logInfo("Key Based Pairing Response is received.");
            // Stores the notified characteristic so the task can read the response value from it.
            notSendingPasskeyTask.characteristic = bluetoothGattCharacteristic;
            notSendingPasskeyTask.responseLatch.countDown();
        }
    }

    @Override
    public void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int i) {
        NotSendingPasskeyTask notSendingPasskeyTask = this.task;
        if (bluetoothGattCharacteristic.equals(notSendingPasskeyTask.characteristic)) {
            notSendingPasskeyTask.logInfo(String.format(Locale.ENGLISH, "onCharacteristicWrite status: %s", Integer.valueOf(i)));
            if (i == 0) {
                notSendingPasskeyTask.logInfo("Key Based Pairing Request is written successfully.");
                notSendingPasskeyTask.writeRequestLatch.countDown();
            }
        }
    }

    @Override
    public void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int i) {
        NotSendingPasskeyTask notSendingPasskeyTask = this.task;
        // Only the client configuration descriptor of the task's characteristic counts, because
        // that is the descriptor written to enable notifications.
        if (bluetoothGattDescriptor.equals(notSendingPasskeyTask.characteristic.getDescriptor(GattUtils.CLIENT_CONFIG_UUID))) {
            notSendingPasskeyTask.logInfo(String.format(Locale.ENGLISH, "onDescriptorWrite status: %s", Integer.valueOf(i)));
            if (i == 0) {
                notSendingPasskeyTask.logInfo("CCCD write completed.");
                notSendingPasskeyTask.notifyDescriptorLatch.countDown();
            }
        }
    }

    @Override
    public void onMtuChanged(BluetoothGatt bluetoothGatt, int i, int i2) {
        // The parameters arrive as mtu then status: i is the new MTU and i2 is the status. The
        // latch fires only when i2 is GATT_SUCCESS.
        this.task.logInfo(String.format(Locale.ENGLISH, "onMtuChanged, status: %s, mtu: %d", Integer.valueOf(i2), Integer.valueOf(i)));
        if (i2 == 0) {
            this.task.logInfo(CommonUtils.concat(i, "MTU changed to "));
            this.task.mtuLatch.countDown();
        }
    }
}
