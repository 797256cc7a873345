/*
 * Turns GATT callbacks into latch releases on the shared SendingWrongPasskeyTask, whose execute
 * thread blocks on each latch in turn and moves to the next step once it opens. Connection, MTU
 * and service discovery each release one latch. Descriptor writes, characteristic writes and
 * notifications are routed by comparing the characteristic with the task's key-based pairing and
 * passkey characteristic fields. Most failures only log or warn and leave the latch closed, so the
 * waiting thread times out rather than going on. The task creates the latches before connecting,
 * and sets each characteristic field before its callbacks are expected.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;

import java.util.Locale;
import java.util.UUID;

final class PairingGattCallback3 extends BluetoothGattCallback {
    /**
     * The task whose latches and characteristic fields these callbacks update; the callbacks run
     * on a Bluetooth thread, not the task's own thread.
     */
    final SendingWrongPasskeyTask task;

    public PairingGattCallback3(SendingWrongPasskeyTask task) {
        this.task = task;
    }

    @Override
    public final void onConnectionStateChange(BluetoothGatt bluetoothGatt, int status, int newState) {
        // 2 is BluetoothProfile.STATE_CONNECTED. Every other state, disconnects included, only
        // posts a warning, so a dropped link is seen by execute as a later latch timeout.
        if (newState == 2) {
            this.task.logInfo("GATT connected.");
            this.task.connectedLatch.countDown();
            return;
        }
        this.task.postWarning(CommonUtils.withPrefix(newState, "onConnectionStateChange: "));
    }

    @Override
    public final void onMtuChanged(BluetoothGatt bluetoothGatt, int mtu, int status) {
        this.task.logInfo(String.format(Locale.ENGLISH, "onMtuChanged, status: %s, mtu: %d", Integer.valueOf(status), Integer.valueOf(mtu)));
        // A nonzero status, meaning not GATT_SUCCESS, is logged but leaves mtuLatch closed, so
        // execute's MTU wait times out.
        if (status != 0) {
            return;
        }
        this.task.logInfo(CommonUtils.withPrefix(mtu, "MTU changed to "));
        this.task.mtuLatch.countDown();
    }

    @Override
    public final void onServicesDiscovered(BluetoothGatt bluetoothGatt, int status) {
        // 0 is GATT_SUCCESS. On failure the latch stays closed and execute reports that discovery
        // failed.
        if (status == 0) {
            this.task.logInfo("GATT service discovery completed.");
            this.task.servicesLatch.countDown();
            return;
        }
        this.task.postWarning(CommonUtils.withPrefix(status, "onServicesDiscovered: "));
    }

    @Override
    public final void onDescriptorWrite(BluetoothGatt bluetoothGatt, BluetoothGattDescriptor bluetoothGattDescriptor, int status) {
        Locale locale = Locale.ENGLISH;
        UUID uuid = bluetoothGattDescriptor.getUuid();
        UUID uuid2 = bluetoothGattDescriptor.getCharacteristic().getUuid();
        this.task.postWarning(String.format(locale, "onDescriptorWrite: descriptorUuid=%s, characteristicUuid=%s, status=%d", uuid, uuid2, Integer.valueOf(status)));
        // Only writes to the client characteristic configuration descriptor, the one
        // enableNotifications targets, release a latch. Other descriptor writes are logged above
        // and then ignored.
        if (bluetoothGattDescriptor.getUuid().equals(GattUtils.CLIENT_CONFIG_UUID)) {
            BluetoothGattCharacteristic characteristic = bluetoothGattDescriptor.getCharacteristic();
            // The key-based pairing characteristic is checked first. passkeyCharacteristic is
            // still null until execute looks it up after the key-based exchange, hence the null
            // guard below.
            if (characteristic.equals(this.task.keyBasedPairingCharacteristic)) {
                this.task.postWarning(String.format(Locale.ENGLISH, "Key Based Pairing Characteristic onDescriptorWrite status: %s", Integer.valueOf(status)));
                if (status != 0) {
                    return;
                }
                this.task.logInfo("CCCD write completed.");
                this.task.descriptorWriteLatch.countDown();
                return;
            }
            BluetoothGattCharacteristic passkeyCharacteristic = this.task.passkeyCharacteristic;
            if (passkeyCharacteristic == null || !characteristic.equals(passkeyCharacteristic)) {
                return;
            }
            this.task.postWarning(String.format(Locale.ENGLISH, "Passkey Characteristic onDescriptorWrite status: %s", Integer.valueOf(status)));
            if (status != 0) {
                return;
            }
            this.task.logInfo("CCCD write completed for passkey.");
            this.task.passkeyDescriptorLatch.countDown();
        }
    }

    @Override
    public final void onCharacteristicChanged(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic) {
        if (bluetoothGattCharacteristic.equals(this.task.keyBasedPairingCharacteristic)) {
            this.task.logInfo("Key Based Pairing Response is received.");
            // Storing the notified instance lets execute read the encrypted response through
            // getValue() on this field after keyResponseLatch opens.
            this.task.keyBasedPairingCharacteristic = bluetoothGattCharacteristic;
            this.task.keyResponseLatch.countDown();
            return;
        }
        BluetoothGattCharacteristic passkeyCharacteristic = this.task.passkeyCharacteristic;
        if (passkeyCharacteristic == null || !bluetoothGattCharacteristic.equals(passkeyCharacteristic)) {
            return;
        }
        this.task.logInfo("Passkey is received.");
        // Stored so the task holds the instance carrying the provider's passkey message when
        // passkeyReceivedLatch opens.
        this.task.passkeyCharacteristic = bluetoothGattCharacteristic;
        this.task.passkeyReceivedLatch.countDown();
    }

    @Override
    public final void onCharacteristicWrite(BluetoothGatt bluetoothGatt, BluetoothGattCharacteristic bluetoothGattCharacteristic, int status) {
        Locale locale = Locale.ENGLISH;
        UUID uuid = bluetoothGattCharacteristic.getUuid();
        this.task.postWarning(String.format(locale, "onCharacteristicWrite: uuid=%s, status=%d", uuid, Integer.valueOf(status)));
        // The same routing is used as for descriptor writes. A failed key-based request write
        // keeps keyRequestWrittenLatch closed, and execute aborts when its wait times out.
        if (bluetoothGattCharacteristic.equals(this.task.keyBasedPairingCharacteristic)) {
            this.task.postWarning(String.format(Locale.ENGLISH, "Key Based Pairing Characteristic onCharacteristicWrite status: %s", Integer.valueOf(status)));
            if (status != 0) {
                return;
            }
            this.task.logInfo("Key Based Pairing Request is written successfully.");
            this.task.keyRequestWrittenLatch.countDown();
            return;
        }
        BluetoothGattCharacteristic passkeyCharacteristic = this.task.passkeyCharacteristic;
        if (passkeyCharacteristic == null || !bluetoothGattCharacteristic.equals(passkeyCharacteristic)) {
            return;
        }
        this.task.postWarning(String.format(Locale.ENGLISH, "Passkey Characteristic onCharacteristicWrite status: %s", Integer.valueOf(status)));
        // Unlike the key-based branch, this latch opens whatever the status. A rejected
        // wrong-passkey write still lets execute go on to wait for the provider's reply.
        this.task.passkeyWriteLatch.countDown();
    }
}
