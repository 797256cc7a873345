/*
 * Writes the current elapsedRealtime into its task's timestamp field whenever Bluetooth reaches
 * the on state; all other broadcasts and states are ignored.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/**
 * Notes on its task when Bluetooth was turned on, so a round that failed while Bluetooth was
 * starting can be told from a real pairing failure.
 */
public final class BluetoothEnableReceiver extends BroadcastReceiver {
    private final BaseTask task;

    public BluetoothEnableReceiver(BaseTask task) {
        this.task = task;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing state extra reads as BluetoothAdapter.ERROR, which never equals STATE_ON, so
        // such intents change nothing.
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())
                && intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR)
                        == BluetoothAdapter.STATE_ON) {
            // elapsedRealtime is monotonic and keeps counting in deep sleep, so the value is
            // unaffected by wall-clock changes; each turn-on overwrites it.
            task.timestamp = SystemClock.elapsedRealtime();
        }
    }
}
