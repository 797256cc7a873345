/*
 * Broadcast receiver that turns profile disconnects of one Bluetooth device into latch releases,
 * one latch for the headset (HFP) profile and one for A2DP, so a waiting thread can block until
 * each profile drops.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

final class ConnectionStateReceiver2 extends BroadcastReceiver {
    final BluetoothDevice device;
    final CountDownLatch hfpCountDownLatch;
    final CountDownLatch latch;

    public ConnectionStateReceiver2(BluetoothDevice device, CountDownLatch hfpLatch, CountDownLatch a2dpLatch) {
        this.device = device;
        hfpCountDownLatch = hfpLatch;
        latch = a2dpLatch;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // Only intents for this device with profile state 0, the platform's disconnected state,
        // count; other devices, connect events and a missing state extra (read as -1) are ignored.
        if (this.device.equals((BluetoothDevice) intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE")) && intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1) == 0) {
            String action = intent.getAction();
            if ("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                this.hfpCountDownLatch.countDown();
            } else if ("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED".equals(action)) {
                this.latch.countDown();
            }
        }
    }
}
