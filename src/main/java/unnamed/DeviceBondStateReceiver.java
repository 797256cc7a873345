/*
 * Turns Bluetooth bond-state and profile-connection broadcasts into event strings for two tracked
 * devices. One is the target passed in; the other is the latest non-target device seen entering
 * bonding. Broadcasts about any other device are dropped. Each kept event is built from a fixed
 * template plus the device and goes to the target's queue or the second device's queue. Bonding,
 * bonded and profile-connected events are queued; for the target only the first profile connection
 * counts, so several profiles connecting give one event.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Arrays;
import java.util.concurrent.BlockingQueue;

final class DeviceBondStateReceiver extends BroadcastReceiver {
    private final String TAG = "PublicKeyBasedPairingRequestAfterDeviceBondedTask";
    private final BluetoothDevice targetDevice;
    /**
     * Receives each formatted event about the target device in arrival order; otherEvents gets the
     * events about the second device.
     */
    private final BlockingQueue targetEvents;
    private final BlockingQueue otherEvents;

    /**
     * Set on the target's first profile connection and never cleared, so one receiver instance
     * queues at most one connected event for the target.
     */
    private boolean profileConnected;

    /**
     * Null until a non-target device enters BOND_BONDING, then replaced by each later such device.
     * It is public so the owning task can format expected events for that device.
     */
    public BluetoothDevice otherDevice;

    public DeviceBondStateReceiver(BluetoothDevice targetDevice, BlockingQueue targetEvents, BlockingQueue otherEvents) {
        this.targetDevice = targetDevice;
        this.targetEvents = targetEvents;
        this.otherEvents = otherEvents;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction() == null) {
            Log.w(TAG, String.format("onReceived: null action in %s", intent));
            return;
        }
        BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        Log.d(TAG, String.format("onReceived: action=%s bluetoothDevice=%s", intent.getAction(), AddressUtils.formatDeviceAddress(bluetoothDevice)));
        switch (intent.getAction()) {
            case "android.bluetooth.device.action.BOND_STATE_CHANGED":
                // This is recorded before the filter below so the broadcast that introduces the
                // second device is itself queued. Example: with target A, a BONDING broadcast for
                // B sets otherDevice to B. isOtherDevice(B) is then false, and "Change state to
                // bonding (B)" goes to otherEvents.
                if (!this.targetDevice.equals(bluetoothDevice) && intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1) == BluetoothDevice.BOND_BONDING) {
                    this.otherDevice = bluetoothDevice;
                }
                // The check is true for a device that is neither the target nor the recorded
                // second device, and such broadcasts are dropped.
                if (isOtherDevice(bluetoothDevice)) {
                    Log.d(TAG, String.format("shouldSkip: %s", AddressUtils.formatDeviceAddress(bluetoothDevice)));
                    break;
                }
                int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, -1);
                switch (bondState) {
                    // Bond removal is only logged and never reaches a queue.
                    case BluetoothDevice.BOND_NONE:
                        Log.d(TAG, String.format("Unexpected bond state: %s", bondState));
                        break;
                    case BluetoothDevice.BOND_BONDING:
                        enqueueEvent("Change state to bonding (%s)", bluetoothDevice);
                        break;
                    case BluetoothDevice.BOND_BONDED:
                        enqueueEvent("Change state to bonded (%s)", bluetoothDevice);
                        break;
                    default:
                        break;
                }
                break;
            case "android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED":
            case "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED":
            case "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED":
            case "android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED":
            case "android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED":
                // Connection broadcasts never set otherDevice, so a second device's connections
                // are queued only after its bonding broadcast has been seen.
                if (isOtherDevice(bluetoothDevice)) {
                    break;
                }
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, -1);
                switch (state) {
                    case 2:
                        // Several profiles each broadcast a connection. Only the target's first
                        // connected event is queued; the other device is never filtered this way.
                        if (this.targetDevice.equals(bluetoothDevice)) {
                            if (profileConnected) {
                                break;
                            }
                            profileConnected = true;
                        }
                        enqueueEvent("Change profile state to connected (%s)", bluetoothDevice);
                        break;
                    // 0 and 3 are the disconnected and disconnecting states, which are logged
                    // only; any other state is ignored silently.
                    case 0:
                    case 3:
                        Log.d(TAG, String.format("Unexpected profile state: %s", state));
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    private final boolean isOtherDevice(BluetoothDevice bluetoothDevice) {
        // The list can hold a null otherDevice. A device equal to neither entry makes this return
        // true.
        return !Arrays.asList(new BluetoothDevice[] { this.targetDevice, this.otherDevice }).contains(bluetoothDevice);
    }

    /**
     * The device is inserted through its toString, so a caller can rebuild the identical text with
     * String.format and the same device and then compare. Equality with the target picks the
     * queue; any other device goes to otherEvents.
     */
    private final void enqueueEvent(String event, BluetoothDevice bluetoothDevice) {
        (this.targetDevice.equals(bluetoothDevice) ? this.targetEvents : this.otherEvents)
                .add(String.format(event, new Object[] { bluetoothDevice }));
    }
}
