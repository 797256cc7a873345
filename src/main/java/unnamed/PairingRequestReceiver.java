/*
 * Receives the system pairing-request broadcast for a NonDiscoverablePasskeyTask, logs the pairing
 * variant, stops the broadcast and releases the task's pairingRequestLatch.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import java.util.Locale;

final class PairingRequestReceiver extends BroadcastReceiver {

    final NonDiscoverablePasskeyTask owner;

    public PairingRequestReceiver(NonDiscoverablePasskeyTask task) {
        this.owner = task;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // Other actions on the same receiver are ignored.
        if (!Objects.equals(intent.getAction(), BluetoothDevice.ACTION_PAIRING_REQUEST)) {
            return;
        }

        int pairingVariant =
                intent.getIntExtra(
                        BluetoothDevice.EXTRA_PAIRING_VARIANT, /* defaultValue= */ -1);
        NonDiscoverablePasskeyTask task = owner;
        task.logInfo(
                String.format(
                        Locale.ENGLISH, "Receive pairing request variant: %d", pairingVariant));
        // This has effect only for ordered broadcasts, where it keeps lower-priority receivers
        // from getting the request.
        abortBroadcast();
        task.pairingRequestLatch.countDown();
    }
}
