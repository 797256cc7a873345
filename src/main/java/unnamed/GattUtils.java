/*
 * Looks up characteristics in a GATT connection and turns on notifications for one. The GATT
 * lookup searches only the service with FastPairUuids.SERVICE_UUID and tries the primary UUID
 * before the backup. enableNotifications first enables notification delivery locally, then writes
 * the client configuration descriptor. It returns false when either step cannot start.
 */
package unnamed;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.util.Log;

import java.util.UUID;

public final class GattUtils {

    /**
     * The descriptor that enableNotifications looks for on a characteristic and writes to ask the
     * peer for notifications.
     */
    public static final UUID CLIENT_CONFIG_UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /**
     * Returns null when the service is absent, and also when neither UUID matches. The backup UUID
     * is tried only when the primary one is missing.
     */
    public static BluetoothGattCharacteristic findCharacteristic(
            BluetoothGatt gatt, UUID primary, UUID backup) {
        BluetoothGattService service = gatt.getService(FastPairUuids.SERVICE_UUID);
        if (service == null) return null;

        BluetoothGattCharacteristic characteristic = service.getCharacteristic(primary);
        return characteristic != null ? characteristic : service.getCharacteristic(backup);
    }

    /** The characteristic of the service with the UUID (null when the service has none). */
    public static BluetoothGattCharacteristic findCharacteristic(BluetoothGattService service, String uuid) {
        return service.getCharacteristic(UUID.fromString(uuid));
    }

    public static boolean enableNotifications(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(CLIENT_CONFIG_UUID);
        // Local notification is enabled before the descriptor is checked, so it stays enabled even
        // when the method then returns false because the descriptor is missing.
        if (!gatt.setCharacteristicNotification(characteristic, true)) {
            Log.e("GattUtils", "Failed to set characteristic notification");
            return false;
        } else if (descriptor == null) {
            Log.e("GattUtils", "CCD is null");
            return false;
        } else {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
            // Returns whether the write was started; its outcome arrives later through the GATT
            // callback.
            return gatt.writeDescriptor(descriptor);
        }
    }
}
