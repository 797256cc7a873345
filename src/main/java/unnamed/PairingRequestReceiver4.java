/*
 * Catches the system pairing-request broadcast during the wrong-passkey test. It records the
 * offered passkey in the task's shared counter, storing -1 when the extra is absent, and logs it
 * with the pairing variant. It then aborts the broadcast and releases pairingRequestLatch.
 * PAIRING_REQUEST is an ordered broadcast, and the task registers this receiver at priority 999,
 * so aborting keeps lower-priority receivers from handling it.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

final class PairingRequestReceiver4 extends BroadcastReceiver {
    final SendingWrongPasskeyTask task;

    public PairingRequestReceiver4(SendingWrongPasskeyTask task) {
        this.task = task;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), "android.bluetooth.device.action.PAIRING_REQUEST")) {
            int variant = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_VARIANT", -1);
            SendingWrongPasskeyTask task = this.task;
            int passkey = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_KEY", -1);
            AtomicInteger atomicInteger = task.pairingPasskey;
            // The passkey is stored before the latch opens, so the task thread reads the new value
            // when it wakes and derives the wrong passkey from it.
            atomicInteger.set(passkey);
            task.logInfo(String.format(Locale.ENGLISH, "Receive pairing request variant: %d, passkey: %d", Integer.valueOf(variant), Integer.valueOf(atomicInteger.get())));
            abortBroadcast();
            task.pairingRequestLatch.countDown();
        }
    }
}
