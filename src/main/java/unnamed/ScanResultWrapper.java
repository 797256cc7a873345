/*
 * Keeps the Android scan result and exposes it as a BleDevice and a signal strength.
 */
package unnamed;

import android.bluetooth.le.ScanResult;

/** The advertisement of a tag that a scan of the tag library found. */
public class ScanResultWrapper {
    public final ScanResult scanResult;

    public ScanResultWrapper(ScanResult scanResult) {
        this.scanResult = scanResult;
    }

    /** The advertising tag. */
    public final BleDevice device() {
        // A new BleDevice is created on every call.
        return new BleDevice(scanResult.getDevice());
    }

    public final int rssi() {
        // Signal strength in dBm, as Android reports it.
        return scanResult.getRssi();
    }
}
