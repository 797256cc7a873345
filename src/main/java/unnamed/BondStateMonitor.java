/*
 * Registers itself for ACTION_BOND_STATE_CHANGED when built and stays registered until close; each
 * broadcast with a device goes to the BondListener with its new bond state.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** While open, reports every bond-state broadcast to a {@link BondListener}. */
public final class BondStateMonitor extends BroadcastReceiver implements BondResource {
    private final Context context;
    private final BondListener listener;

    public BondStateMonitor(Context context, BondListener listener) {
        this.context = context;
        this.listener = listener;
        ReceiverCompat.registerReceiver(context, this, new IntentFilter(BluetoothDevice.ACTION_BOND_STATE_CHANGED));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device != null) {
            listener.onBondStateChange(
                    device, intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.ERROR));
        }
    }

    @Override
    public void close() {
        // Must be called exactly once per instance, since the platform rejects unregistering a
        // receiver twice.
        context.unregisterReceiver(this);
    }
}
