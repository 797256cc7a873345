/*
 * Handles system Bluetooth pairing-request broadcasts for the wrong-passkey task. It stores the
 * passkey offered by the platform in the task, logs it, stops the broadcast from reaching later
 * receivers, and then releases the task's pairing-request latch.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import java.util.Locale;

final class PairingRequestReceiver5 extends BroadcastReceiver {

  final SendingWrongPasskeyTask2 task;

  public PairingRequestReceiver5(SendingWrongPasskeyTask2 task) {
    this.task = task;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    if (Objects.equals(intent.getAction(), BluetoothDevice.ACTION_PAIRING_REQUEST)) {
      // Both extras default to -1 when absent, so a request without a key leaves receivedPasskey
      // at -1.
      int pairingVariant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1);
      int passkey = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_KEY, -1);
      task.receivedPasskey.set(passkey);
      task.logInfo(String.format(
          Locale.ENGLISH,
          "Receive pairing request variant: %s, passkey: %d",
          ObfuscatedBase.pairingVariantName(pairingVariant),
          task.receivedPasskey.get()));
      // This only takes effect on an ordered broadcast. The task registers this receiver at
      // SYSTEM_HIGH_PRIORITY - 1 so that it sees the request early enough to stop it.
      abortBroadcast();
      // The passkey is set before the count-down, and CountDownLatch gives happens-before, so the
      // waiting thread reads the new value.
      task.pairingRequestLatch.countDown();
    }
  }
}
