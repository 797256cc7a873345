/*
 * One class plays two roles: an instance from forScanner wraps the LE scanner and runs scans,
 * while an instance from a ScanResult answers the result accessors; the accessors need a result,
 * and startScan and stopScan need a scanner to do anything. Each started scan wraps the caller's
 * Callbacks in a platform ScanCallback that turns every result into a result-holding BleSession,
 * and stopScan finds that ScanCallback again by the same Callbacks object.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * BLE scanning as the validator's screens use it: a session on the adapter's LE scanner that hands
 * each scan result, wrapped in a BleSession, to the Callbacks it was started with.
 */
public final class BleSession {
    private final BluetoothLeScanner scanner;
    private final ScanResult result;
    /**
     * Keyed by the Callbacks object, so stopScan must get the same Callbacks that startScan got;
     * touched only under its own monitor.
     */
    private final Map<Callbacks, ScanCallback> running = new HashMap<>();

    private BleSession(BluetoothLeScanner scanner, ScanResult result) {
        this.scanner = scanner;
        this.result = result;
    }

    /** One scan result, as a scan of the auto pairing test got it. */
    public BleSession(ScanResult result) {
        this(null, result);
    }

    /** A session on the scanner; null when Bluetooth is off. */
    public static BleSession forScanner(BluetoothLeScanner scanner) {
        return new BleSession(scanner, null);
    }

    /** The remote device with the address, on the default adapter. */
    public BleDevice deviceForAddress(String address) {
        return new BleDevice(BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address));
    }

    /** The device of this scan result. */
    public BleDevice device() {
        return new BleDevice(result.getDevice());
    }

    public void startScan(List filters, ScanSettings settings, Callbacks callbacks) {
        if (scanner == null) {
            // Without a scanner no scan is registered and nothing is stored in the map; the
            // callbacks get the adapter's current state instead.
            callbacks.onStateChanged(BluetoothAdapter.getDefaultAdapter().getState());
            return;
        }
        ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult scanResult) {
                callbacks.onScanResult(callbackType, new BleSession(null, scanResult));
            }

            @Override
            public void onBatchScanResults(List<ScanResult> results) {
                // Batched results are delivered one by one with CALLBACK_TYPE_ALL_MATCHES, the
                // same way single results are.
                for (ScanResult scanResult : results) {
                    onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, scanResult);
                }
            }

            @Override
            public void onScanFailed(int errorCode) {
                callbacks.onScanFailed(errorCode);
            }
        };
        synchronized (running) {
            // Recorded before the platform scan starts, so a stopScan issued as soon as startScan
            // returns finds it.
            running.put(callbacks, callback);
        }
        scanner.startScan((List<ScanFilter>) filters, settings, callback);
    }

    public void stopScan(Callbacks callbacks) {
        ScanCallback callback;
        synchronized (running) {
            // Removing under the lock and stopping outside it means two stopScan calls for the
            // same Callbacks stop the platform scan only once; an unknown Callbacks does nothing.
            callback = running.remove(callbacks);
        }
        if (callback != null && scanner != null) {
            scanner.stopScan(callback);
        }
    }

    /** The scanned device. */
    public ConsoleItem getConsoleItem() {
        // Builds a new ConsoleItem from the device address on each call; getDevice and
        // getDeviceHolder return the same thing.
        return new ConsoleItem(result.getDevice().getAddress());
    }

    public ConsoleItem getDevice() {
        return getConsoleItem();
    }

    public ConsoleItem getDeviceHolder() {
        return getConsoleItem();
    }

    public ScanResult getScanResult() {
        return result;
    }

    public ScanRecord getScanRecord() {
        return result.getScanRecord();
    }

    public int getRssi() {
        return result.getRssi();
    }

    public long getTimestampNanos() {
        return result.getTimestampNanos();
    }
}
