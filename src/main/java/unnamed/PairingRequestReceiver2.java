/*
 * Handles the pairing-request broadcast for a NotSendingPasskeyTask. It logs the pairing variant,
 * stops further delivery, and counts down the task's pairingRequestLatch so the task's wait can
 * end.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import java.util.Locale;

final class PairingRequestReceiver2 extends BroadcastReceiver {
    final NotSendingPasskeyTask task;

    public PairingRequestReceiver2(NotSendingPasskeyTask notSendingPasskeyTask) {
        this.task = notSendingPasskeyTask;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Objects.equals(intent.getAction(), "android.bluetooth.device.action.PAIRING_REQUEST")) {
            // A missing variant extra defaults to -1 before it is named for the log.
            int intExtra = intent.getIntExtra("android.bluetooth.device.extra.PAIRING_VARIANT", -1);
            NotSendingPasskeyTask notSendingPasskeyTask = this.task;
            notSendingPasskeyTask.logInfo(String.format(Locale.ENGLISH, "Receive pairing request variant: %s", ObfuscatedBase.pairingVariantName(intExtra)));
            // abortBroadcast stops lower-priority receivers of this ordered broadcast from seeing
            // the request.
            abortBroadcast();
            notSendingPasskeyTask.pairingRequestLatch.countDown();
        }
    }
}
