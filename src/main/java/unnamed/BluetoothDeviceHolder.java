/*
 * Keeps the BluetoothDevice as given; getAddress asks the device for its address on each call.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/** The device that bonded during a pairing of the integration test, as the bond broadcast named it. */
public final class BluetoothDeviceHolder {
    public final BluetoothDevice device;

    public BluetoothDeviceHolder(BluetoothDevice device) {
        this.device = device;
    }

    public String getAddress() {
        return device.getAddress();
    }
}
