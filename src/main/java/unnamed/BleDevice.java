/*
 * Thin wrapper around a BluetoothDevice; address and bond state are read from it on every call, so
 * bondState reflects changes made after the wrapper was built.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/** A remote tag as the tag library's BLE client names it: its address and bond state. */
public final class BleDevice {
    public final BluetoothDevice device;

    public BleDevice(BluetoothDevice device) {
        this.device = device;
    }

    public final String address() {
        return device.getAddress();
    }

    public final int bondState() {
        return device.getBondState();
    }
}
