/*
 * Listens for Bluetooth bond, profile-connection and account-key broadcasts during one test run
 * and turns them into fixed event strings. RetroactivePairingTask reads these strings from two
 * blocking queues. Only broadcasts for device and for otherDevice are kept; otherDevice is the
 * latest other device seen entering the bonding state. Events of device go to bondEvents and those
 * of otherDevice go to profileEvents. An account-key broadcast whose bonded address matches device
 * also stores the key in the task's accountKey field.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

final class PairingStateReceiver extends BroadcastReceiver {

  /**
   * Device under test; its events fill bondEvents, and the account-key broadcast is matched
   * against its address.
   */
  private final BluetoothDevice device;
  private final BlockingQueue<String> bondEvents;
  private final BlockingQueue<String> profileEvents;
  /**
   * Set by the first connected-profile event of device, so later connected events of device are
   * dropped.
   */
  private boolean profileConnected;
  /**
   * Last device other than device seen entering bonding state 11; it stays null until then. The
   * task reads it to format the events it expects from the secondary component.
   */
  public BluetoothDevice otherDevice;
  /**
   * Task whose accountKey field receives the key carried by the account-key broadcast.
   */
  final RetroactivePairingTask task;

  public PairingStateReceiver(
      RetroactivePairingTask task,
      BluetoothDevice device,
      BlockingQueue<String> bondEvents,
      BlockingQueue<String> profileEvents) {
    this.task = task;
    this.device = device;
    this.bondEvents = bondEvents;
    this.profileEvents = profileEvents;
  }

  @Override
  public final void onReceive(Context context, Intent intent) {
    // A switch on a null String throws NullPointerException, so a broadcast without an action is
    // logged and ignored.
    if (intent.getAction() == null) {
      Log.w(
              "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
              String.format("onReceived: null action in %s", intent));
      return;
    }
    BluetoothDevice bluetoothDevice =
            (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
    Log.d(
            "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
            String.format(
                    "onReceived: action=%s bluetoothDevice=%s",
                    intent.getAction(), BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice)));
    switch (intent.getAction()) {
      case "android.bluetooth.device.action.BOND_STATE_CHANGED":
        // Recording otherDevice has to come before the shouldSkip check. Otherwise the bonding
        // broadcast that reveals the second device would itself be skipped.
        if (!this.device.equals(bluetoothDevice)
                && intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1) == 11) {
          this.otherDevice = bluetoothDevice;
        }
        if (shouldSkip(bluetoothDevice)) {
          Log.d(
                  "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
                  String.format("shouldSkip: %s", BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice)));
          return;
        }
        // State 10 (none) is only logged, and states 11 (bonding) and 12 (bonded) become events.
        // Any other value, including the -1 default, is dropped.
        switch (intent.getIntExtra("android.bluetooth.device.extra.BOND_STATE", -1)) {
          case 10:
            Log.d(
                    "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
                    String.format(
                            "Unexpected bond state: %s",
                            Integer.valueOf(
                                    intent.getIntExtra(
                                            "android.bluetooth.device.extra.BOND_STATE", -1))));
            return;
          case 11:
            offerEvent("Change state to bonding (%s)", bluetoothDevice);
            return;
          case 12:
            offerEvent("Change state to bonded (%s)", bluetoothDevice);
            return;
          default:
            return;
        }

      case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED":
      case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
        if (!shouldSkip(bluetoothDevice)) {
          // Only state 2 (connected) becomes an event. States 0 and 3 are logged, and any other
          // state, such as the -1 default, is ignored.
          switch (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1)) {
            case 0:
            case 3:
              Log.d(
                      "PublicKeyBasedPairingRequestAfterRetroactivePairTask",
                      String.format(
                              "Unexpected profile state: %s",
                              Integer.valueOf(
                                      intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1))));
              return;

            case 2:
              // Only the first connected event from `device` is queued, while those from
              // otherDevice are all queued.
              if (this.device.equals(bluetoothDevice)) {
                if (this.profileConnected) {
                  return;
                }
                this.profileConnected = true;
              }
              offerEvent("Change profile state to connected (%s)", bluetoothDevice);
              return;
          }
        }
        return;

      case "com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY":
        String addr =
                intent.getStringExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS");
        // Without the bonded-address extra, a fixed prompt string is queued instead. It never
        // equals an expected event, so the waiting task reports it as the failure text.
        if (addr == null) {
          this.bondEvents.add("Please update GMS.");
          return;
        }
        // The key is taken only when the bonded address equals the address of device; broadcasts
        // for other addresses change nothing.
        if (this.device != null && this.device.getAddress().equals(addr)) {
          this.bondEvents.add(String.format("Get account key (%s)", this.device));
          this.task.accountKey =
                  intent.getByteArrayExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY");
        }
        break;
    }
  }

  /**
   * Arrays.asList accepts null. While otherDevice is unset, device passes this check, and so does
   * a broadcast that has no device extra.
   */
  private boolean shouldSkip(BluetoothDevice bluetoothDevice) {
    return !Arrays.asList(this.device, this.otherDevice).contains(bluetoothDevice);
  }

  // Events of the device under test go to bondEvents, those of any other device to profileEvents.
  private void offerEvent(String str, BluetoothDevice bluetoothDevice) {
    (this.device
            .equals(bluetoothDevice)
            ? this.bondEvents
            : this.profileEvents)
            .add(String.format(str, bluetoothDevice));
  }
}
