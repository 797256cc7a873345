package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Listener of a classic discovery run: the first found device that the query accepts is kept in
 * the outcome and handed to the in-test manager, which ends the run.
 */
public final class ScanSessionListener {
    private final DeviceQuery query;
    private final DiscoveryOutcome outcome;

    public ScanSessionListener(DeviceQuery query, DiscoveryOutcome outcome) {
        this.query = query;
        this.outcome = outcome;
    }

    public void onDeviceFound(BluetoothDevice device) {
        if (query.matches(device) && outcome.offer(device.getAddress())) {
            FastPairInTestManager.onDeviceFound(device.getAddress());
        }
    }
}
