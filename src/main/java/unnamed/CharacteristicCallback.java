/*
 * Single-method callback that receives the characteristic together with the value bytes it
 * carried.
 */
package unnamed;

import android.bluetooth.BluetoothGattCharacteristic;

/** Told of each notification or indication of the characteristic it is registered for. */
public interface CharacteristicCallback {
    void onCharacteristicChanged(BluetoothGattCharacteristic characteristic, byte[] value);
}
