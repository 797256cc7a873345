/*
 * Catches pairing-request broadcasts for a KeyBasedPairingTask, stores the pairing variant they
 * carry and releases the task's pairing-request latch. It then aborts the broadcast, so receivers
 * of lower priority don't handle the request.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import java.util.Locale;

final class KeyBasedPairingReceiver extends BroadcastReceiver {

  final KeyBasedPairingTask task;

  public KeyBasedPairingReceiver(KeyBasedPairingTask task) {
    this.task = task;
  }
  @Override
  public final void onReceive(Context context, Intent intent) {

    if (Objects.equals(intent.getAction(), BluetoothDevice.ACTION_PAIRING_REQUEST)) {
      // An intent without the variant extra yields -1, which is stored and logged as is.
      int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1);
      task.logInfo(String.format(
          Locale.ENGLISH,
          "Receive variant: %s",
          ObfuscatedBase.pairingVariantName(variant)));
      task.pairingVariant.set(variant);
      task.pairingRequestLatch.countDown();
      // abortBroadcast acts on an ordered broadcast, stopping it before lower-priority receivers.
      abortBroadcast();
    }
  }
}
