/*
 * Single callback taking the device and its new bond state, as BondStateMonitor delivers them.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/** Listener of bond-state changes of Bluetooth devices. */
public interface BondListener {
    void onBondStateChange(BluetoothDevice device, int state);
}
