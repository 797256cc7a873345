/*
 * Turns Bluetooth broadcasts into text events on two queues. Events about the target device go to
 * eventQueue, and events about any other device go to otherEventQueue. A non-target device that
 * enters bonding is recorded as bondingDevice, and from then on its own broadcasts pass the
 * shouldSkip filter. An account key broadcast whose bonded address equals the target's address is
 * posted to the target queue. The task compares these texts against its expected strings, so the
 * format strings here must match the task's strings exactly.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

/** Broadcast receiver for bond state, profile connection state and account key events. */
final class RetroactivePairReceiver extends BroadcastReceiver {

  private final BluetoothDevice targetDevice;

  /**
   * Public so the task can format its expected secondary events with it. It stays null until a
   * non-target device reports bonding.
   */
  public BluetoothDevice bondingDevice;
  /**
   * Several profiles each broadcast their own connection, so this flag keeps the target's
   * connected event to a single post.
   */
  private boolean profileConnected;
  private final BlockingQueue eventQueue;
  private final BlockingQueue otherEventQueue;

  /** Creates a broadcast receiver. */
  public RetroactivePairReceiver(
      BluetoothDevice targetDevice, BlockingQueue eventQueue, BlockingQueue otherEventQueue) {
    this.targetDevice = targetDevice;
    this.eventQueue = eventQueue;
    this.otherEventQueue = otherEventQueue;
  }

  /** Events of the target device go to the event queue, events of any other device to the other one. */
  private final void postEvent(String format, BluetoothDevice device) {
    Object[] args = new Object[1];
    args[0] = device;
    (this.targetDevice.equals(device) ? this.eventQueue : this.otherEventQueue).add(
        String.format(format, args));
  }

  /** Only the target device and the device seen bonding are of interest. */
  private final boolean shouldSkip(BluetoothDevice device) {
    // Example: once a second device has been seen bonding, broadcasts for both the target and that
    // device are handled, and all others are skipped.
    return !Arrays.asList(new BluetoothDevice[]{this.targetDevice, this.bondingDevice}).contains(device);
  }

  @Override  // android.content.BroadcastReceiver
  public final void onReceive(Context context, Intent intent) {
    // A switch on a null String throws NullPointerException, so a null action has to be dropped
    // before the switch.
    if(intent.getAction() == null) {
      Log.w("RetroactivePairTask", String.format("onReceived: null action in %s", intent));
      return;
    }

    BluetoothDevice bluetoothDevice = (BluetoothDevice)intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
    Log.d("RetroactivePairTask", String.format("onReceived: action=%s bluetoothDevice=%s", intent.getAction(), BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice)));
    switch(intent.getAction()) {
      case "android.bluetooth.device.action.BOND_STATE_CHANGED": {
        // This must run before the shouldSkip check so that the first bonding broadcast of the new
        // device is posted as well. State 11 is BluetoothDevice.BOND_BONDING.
        if(!this.targetDevice.equals(bluetoothDevice) && intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1) == 11) {
          this.bondingDevice = bluetoothDevice;
        }

        if(!this.shouldSkip(bluetoothDevice)) {
          int bondState = intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1);
          switch(bondState) {
            // 10, 11 and 12 are BOND_NONE, BOND_BONDING and BOND_BONDED. Losing the bond is only
            // logged and posts nothing.
            case 10: {
              Log.d("RetroactivePairTask", String.format("Unexpected bond state: %s", bondState));
              break;
            }
            case 11: {
              this.postEvent("Change state to bonding (%s)", bluetoothDevice);
              break;
            }
            case 12: {
              this.postEvent("Change state to bonded (%s)", bluetoothDevice);
              break;
            }
          }

          // Returning here keeps handled broadcasts away from the account key check after the
          // switch.
          return;
        }

        Log.d("RetroactivePairTask", String.format("shouldSkip: %s", BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice)));
        return;
      }
      case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED": 
      case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED": 
      case "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED": 
      case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED": 
      case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED": {
        if(!this.shouldSkip(bluetoothDevice)) {
          int profileState = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
          // 2 is BluetoothProfile.STATE_CONNECTED. The target posts only its first connection,
          // while the other device posts on every connection.
          if(profileState == 2) {
            if(this.targetDevice.equals(bluetoothDevice)) {
              if(this.profileConnected) {
                return;
              }
              this.profileConnected = true;
            }
            this.postEvent("Change profile state to connected (%s)", bluetoothDevice);
            return;
          }

          // 0 and 3 are the disconnected and disconnecting states and are logged. Connecting is
          // ignored without a log.
          if(profileState != 0 && profileState != 3) {
            return;
          }

          Log.d("RetroactivePairTask", String.format("Unexpected profile state: %s", profileState));
        }

        return;
      }
    }

    // Execution reaches this point only when the action matched no case of the switch.
    if(!intent.getAction().equals("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")) {
      return;
    }

    String bondedAddress = intent.getStringExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS");
    if(bondedAddress == null) {
      // This text goes to the target queue, so the task's next poll receives it and fails with
      // this message.
      this.eventQueue.add("Please update GMS.");
      return;
    }

    BluetoothDevice device = this.targetDevice;
    if(device == null) {
      return;
    }

    // The account key event is posted only when the bonded address equals the target's address
    // exactly.
    if(!device.getAddress().equals(bondedAddress)) {
      return;
    }

    this.eventQueue.add(String.format("Get account key (%s)", device));
  }
}
