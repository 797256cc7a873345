/*
 * Broadcast receiver that turns Bluetooth disconnections into the event "Device disconnected" for
 * its sink. register always listens for the adapter's connection state change and, when enabled,
 * for the input, LE audio, A2DP and headset profile broadcasts. onReceive reads either the
 * adapter's connection state extra or the profile state extra and sends the event only for
 * STATE_DISCONNECTED.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

final class ConnectionStateReceiver extends BaseEventReceiver {

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    PairingEventSink sink = this.sink;
    if (action.equals(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED)) {
      // Integer.MIN_VALUE as the default means a missing extra never matches a disconnect.
      int connectionState =
          intent.getIntExtra(BluetoothAdapter.EXTRA_CONNECTION_STATE, Integer.MIN_VALUE);
      if (connectionState == BluetoothProfile.STATE_DISCONNECTED) {
        sink.onEvent("Device disconnected");
      }

    } else if (action.equals("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED") || action.equals("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED") || action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED") || action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
      int profileState = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, Integer.MIN_VALUE);
      // Profile broadcasts carry their state in EXTRA_STATE rather than in the adapter's extra.
      if (profileState == BluetoothProfile.STATE_DISCONNECTED) {
        sink.onEvent("Device disconnected");
      }
    }
  }

  public ConnectionStateReceiver(PairingEventSink sink) {
    super(sink);
  }

  /** Whether register also listens to the A2DP, HFP, LE audio and HID connection broadcasts. */
  private boolean profileActionsEnabled;

  /**
   * Must be called before register, because the flag is read only when the filter is built.
   */
  public void setEnabled(boolean profileActionsEnabled) {
    this.profileActionsEnabled = profileActionsEnabled;
  }

  /** Registers for the adapter's connection state and, when enabled, the profile broadcasts. */
  public void register(Context context) {
    IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
    if (profileActionsEnabled) {
      filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
      filter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
      filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
      filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
    }
    ReceiverCompat.registerReceiver(context, this, filter);
  }
}
