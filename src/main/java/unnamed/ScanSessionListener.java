/*
 * Filters found devices in two steps and records the address of the one accepted.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/**
 * Listener of a classic discovery run: the first found device that the query accepts while the
 * in-test manager's session runs is handed to it, which ends the run, and kept in the outcome.
 */
public final class ScanSessionListener {
    private final DeviceQuery query;
    private final DiscoveryOutcome outcome;

    public ScanSessionListener(DeviceQuery query, DiscoveryOutcome outcome) {
        this.query = query;
        this.outcome = outcome;
    }

    public void onDeviceFound(BluetoothDevice device) {
        // A device found before the session started is not kept, so a later result of it can
        // still end the session.
        if (query.matches(device) && FastPairInTestManager.onDeviceFound(device.getAddress())) {
            outcome.offer(device.getAddress());
        }
    }
}
