/*
 * Scan receiver with no-op defaults, so a subclass overrides only the events it needs.
 */
package unnamed;

/**
 * Receiver of a BleSession scan: each result (by default handed on with its RSSI as a found
 * device), failures, and the adapter state when scanning cannot start.
 */
public abstract class Callbacks {

    /**
     * Overriding this without calling super stops onDeviceFound from being called.
     */
    public void onScanResult(int callbackType, BleSession result) {
        onDeviceFound(result.getRssi(), result);
    }

    public void onDeviceFound(int rssi, BleSession result) {
    }

    public void onScanFailed(int errorCode) {
    }

    public void onStateChanged(int state) {
    }
}
