/*
 * Broadcast receiver that waits for one device to reach the connected state on both the A2DP and
 * HFP (headset) profiles. Each profile counts connectedLatch down only once, guarded by its own
 * flag, so the latch of two reaches zero only after both profiles have reported for that device.
 * Broadcasts for other devices are ignored, and each first connection is reported to the sink with
 * the task's log prefix.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Objects;

import java.util.concurrent.CountDownLatch;

final class ProfileConnectionReceiver extends BaseEventReceiver {
    private boolean a2dpConnected;
    private boolean hfpConnected;
    final SassModuleTask task;
    private final BluetoothDevice device;
    /**
     * A count of two matches the two profiles; awaiting it means waiting until both are up.
     */
    public final CountDownLatch connectedLatch = new CountDownLatch(2);

    public ProfileConnectionReceiver(SassModuleTask sassModuleTask, PairingEventSink pairingEventSink, BluetoothDevice device2) {
        super(pairingEventSink);
        this.task = sassModuleTask;
        this.device = device2;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        BluetoothDevice target = this.device;
        // A missing device extra reads as null and matches only when this receiver's device is
        // also null.
        if (Objects.equals(target, intent.getParcelableExtra("android.bluetooth.device.extra.DEVICE"))) {
            PairingEventSink eventSink = this.sink;
            // Once A2DP has connected, a later A2DP broadcast falls through to the HFP branch,
            // whose action check rejects it.
            if (!this.a2dpConnected && Objects.equals(action, "android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED")) {
                // State 2 is BluetoothProfile.STATE_CONNECTED; any other state, including the
                // default 0 when the extra is missing, leaves the latch untouched.
                if (intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 2) {
                    eventSink.onEvent(this.task.prefixLog("Received A2DP connection."));
                    this.a2dpConnected = true;
                    this.connectedLatch.countDown();
                }
            } else if (!this.hfpConnected && Objects.equals(action, "android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED") && intent.getIntExtra("android.bluetooth.profile.extra.STATE", 0) == 2) {
                eventSink.onEvent(this.task.prefixLog("Received HFP connection."));
                this.hfpConnected = true;
                this.connectedLatch.countDown();
            }
        }
    }

    /** Whether the task may connect again after a failed wait; this receiver only listens. */
    private boolean retryEnabled = true;

    public final void setRetryEnabled(boolean enabled) {
        this.retryEnabled = enabled;
    }

    /** Listens for the A2DP and HFP connection state broadcasts. */
    public final void register(Context context) {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
        context.registerReceiver(this, filter, Context.RECEIVER_EXPORTED);
    }
}
