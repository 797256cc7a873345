/*
 * Receives ACTION_FOUND broadcasts from construction until close, passing each found
 * BluetoothDevice to the ScanSessionListener; intents without a device extra are dropped.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Receiver of discovered devices, registered for the block of one discovery run. */
public final class BondResourceImpl extends BroadcastReceiver implements BondResource {
    private final Context context;
    private final ScanSessionListener listener;

    public BondResourceImpl(Context context, ScanSessionListener listener) {
        this.context = context;
        this.listener = listener;
        // Registering in the constructor means the receiver is live once built, so it belongs in
        // the try-with-resources header that will close it.
        ReceiverCompat.registerReceiver(context, this, new IntentFilter(BluetoothDevice.ACTION_FOUND));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null) {
            listener.onDeviceFound(device);
        }
    }

    @Override
    public void close() {
        // Unregistering a receiver that is not registered throws IllegalArgumentException, so
        // close must run exactly once.
        context.unregisterReceiver(this);
    }
}
