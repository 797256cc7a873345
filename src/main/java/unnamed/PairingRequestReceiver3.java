/*
 * Stores the pairing variant from each pairing-request broadcast in a NonDiscoverablePairingTask
 * and releases its pairing-request latch, which execute waits on after createBond. The broadcast
 * is then aborted, so receivers of lower priority don't handle the request.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Objects;

final class PairingRequestReceiver3 extends BroadcastReceiver {

  final NonDiscoverablePairingTask task;

  public PairingRequestReceiver3(NonDiscoverablePairingTask task) {
    this.task = task;
  }
  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Objects.equals(intent.getAction(), BluetoothDevice.ACTION_PAIRING_REQUEST)) {
      // A missing extra gives -1, the value the task resets pairingVariant to, so it can never
      // equal the expected variant 3.
      int variant = intent.getIntExtra(BluetoothDevice.EXTRA_PAIRING_VARIANT, -1);

      NonDiscoverablePairingTask chain = task;
      chain.logInfo(
          "Receive pairing request, variant: ".concat(ObfuscatedBase.pairingVariantName(variant)));
      chain.pairingVariant.set(variant);
      chain.pairingRequestLatch.countDown();
      abortBroadcast();
    }
  }
}
