/*
 * Broadcast receiver that releases the session's disconnectLatch when the session's target device
 * reports a disconnect on either A2DP or the headset profile, so whichever profile drops first
 * releases the same signal.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class SassDisconnectReceiver extends BroadcastReceiver {
    final FastPairSession session;

    public SassDisconnectReceiver(FastPairSession fastPairSession) {
        this.session = fastPairSession;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        BluetoothDevice bluetoothDevice = (BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE");
        // Every broadcast is logged with its formatted device address before filtering, including
        // ones for other devices.
        Log.d("SassMessageStreamModule", "receive: ".concat(String.valueOf(BluetoothAddressUtils.formatDeviceAddress(bluetoothDevice.getAddress()))));
        FastPairSession fastPairSession = this.session;
        // Devices are matched by address string, not object equality; state 0, the platform's
        // disconnected state, is required, so connect and transition events return early.
        if (bluetoothDevice.getAddress().equals(fastPairSession.targetDevice.getAddress())) {
            String action = intent.getAction();
            if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) != 0) {
                return;
            }
            if (action.equals("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                Log.i("SassMessageStreamModule", "a2dp disconnected");
                FastPairSession.releaseSignal(fastPairSession.disconnectLatch);
            } else if (action.equals("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED")) {
                Log.i("SassMessageStreamModule", "hfp disconnected");
                FastPairSession.releaseSignal(fastPairSession.disconnectLatch);
            }
        }
    }
}
