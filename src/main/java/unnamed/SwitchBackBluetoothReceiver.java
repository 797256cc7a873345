/*
 * Counts down the verifier's latches from A2DP and headset connection-state broadcasts for device2
 * only. Each connected broadcast releases connectedLatch and each disconnected one releases
 * disconnectedLatch, so a latch of count 2 falls once both profiles report.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class SwitchBackBluetoothReceiver extends BroadcastReceiver {
  final SassSwitchBackVerifier owner;

  public SwitchBackBluetoothReceiver(SassSwitchBackVerifier owner) {
    this.owner = owner;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
    Log.d("SassSwitchBackVerModule",
        "receive: " + BluetoothAddressUtils.formatDeviceAddress(device.getAddress()));
    String address = device.getAddress();
    SassSwitchBackVerifier verifier = owner;
    // Broadcasts for any other device return here. device2 must already be set, or this line
    // throws.
    if (!address.equals(verifier.device2.getAddress())) {
      return;
    }
    String action = intent.getAction();
    // A missing state reads as -1 and, like connecting or disconnecting states, matches neither
    // branch.
    int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
    if (state == BluetoothProfile.STATE_CONNECTED) {
      if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
        Log.i("SassSwitchBackVerModule", "a2dp connected");
        SassSwitchBackVerifier.releaseLatch(verifier.connectedLatch);
      } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
        Log.i("SassSwitchBackVerModule", "hfp connected");
        SassSwitchBackVerifier.releaseLatch(verifier.connectedLatch);
      }
    } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
      if (action.equals(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)) {
        Log.i("SassSwitchBackVerModule", "a2dp disconnected");
        SassSwitchBackVerifier.releaseLatch(verifier.disconnectedLatch);
      } else if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
        Log.i("SassSwitchBackVerModule", "hfp disconnected");
        SassSwitchBackVerifier.releaseLatch(verifier.disconnectedLatch);
      }
    }
  }
}
