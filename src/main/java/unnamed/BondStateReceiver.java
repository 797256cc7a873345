/*
 * Routes Bluetooth broadcasts to the pairing controller. Adapter and per-profile connection-state
 * changes are forwarded with their new state. A bond-state change is logged, and if the controller
 * is waiting for a bond and the device reached the bonded state, the receiver clears that wait and
 * stores the bonded device in the controller. The receiver keeps no state of its own and reads and
 * writes the controller's awaitingBond and deviceHolder fields directly.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class BondStateReceiver extends BroadcastReceiver {
  final PairingController owner;

  public BondStateReceiver(final PairingController controller) {
    owner = controller;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    int bondState;
    // Broadcasts without an action cannot be routed, so they are dropped.
    if (intent == null || intent.getAction() == null) {
      return;
    }
    switch (intent.getAction()) {
      case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED":
        // The adapter action carries its state under the adapter's extra key, unlike the profile
        // actions below; a missing extra reads as Integer.MIN_VALUE.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, Integer.MIN_VALUE);
        PairingController.handleConnectionStateChange(owner, intent, state);
        break;
      case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
      case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED":
        bondState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, Integer.MIN_VALUE);
        PairingController.handleConnectionStateChange(owner, intent, bondState);
        break;
      case "android.bluetooth.device.action.BOND_STATE_CHANGED":
        bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, Integer.MIN_VALUE);
        int previousBondState =
            intent.getIntExtra(
                BluetoothDevice.EXTRA_PREVIOUS_BOND_STATE, Integer.MIN_VALUE);
        owner.logInfo("bond state: " + previousBondState + " -> " + bondState + "," + owner.awaitingBond);
        // A missing bond-state extra reads as Integer.MIN_VALUE, which never equals BOND_BONDED,
        // so only a real bonded report ends the wait; clearing awaitingBond first means a repeated
        // bonded broadcast does not replace the stored device.
        if (owner.awaitingBond && bondState == BluetoothDevice.BOND_BONDED) {
          owner.awaitingBond = false;
          owner.deviceHolder =
              new BluetoothDeviceHolder(
                  (BluetoothDevice) intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE));
        }
        break;
      default:
        break;
    }
  }
}
