/*
 * Follows one pairing's broadcasts while registered, from construction until close. Every pair
 * step, key-based response and UUID broadcast is described to the callbacks. The step broadcasts
 * set the shared success flag, and the events that mark progress count down the controller's
 * latch. An exception step drains the latch completely, while FINISHED and a key-based response
 * from the paired address each remove one count.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Receiver of one PairTask run: registered for the pair-progress (and, with key-based pairing,
 * key-based response and UUID) broadcasts while its block is open. Each broadcast is passed to the
 * callbacks; the FINISHED step records success, an exception step failure, and the results meant
 * for the paired address count down the controller's latch.
 */
public final class PairingReceiver extends BroadcastReceiver implements BondResource {
    private final PairingController controller;
    private final Context context;
    private final AtomicBoolean pairSuccess;
    private final List callbacks;
    private final String address;

    public PairingReceiver(PairingController controller, Context context, IntentFilter filter,
            AtomicBoolean pairSuccess, List callbacks, String address) {
        this.controller = controller;
        this.context = context;
        this.pairSuccess = pairSuccess;
        this.callbacks = callbacks;
        this.address = address;
        // Registration happens in the constructor, so each instance must be closed exactly once; a
        // second close makes unregisterReceiver throw.
        ReceiverCompat.registerReceiver(context, this, filter);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Broadcasts without an action are ignored.
        if (action == null) {
            return;
        }
        switch (action) {
            case "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS": {
                PairStep step = PairStep.fromIntent(intent);
                if (step == null) {
                    return;
                }
                // Callbacks get every step, including the ones that do not decide the outcome.
                notifyCallbacks("Pair Step: " + step.message, intent);
                if (step.isException) {
                    controller.log(5, "FastPair: Pair step exception: " + step.message);
                    pairSuccess.set(false);
                    // A failed pairing brings no further events, so the whole wait ends here.
                    while (controller.latch.getCount() > 0) {
                        controller.latch.countDown();
                    }
                } else if (BroadcastConstants$Step.FINISHED.toString().equals(step.message)) {
                    controller.log(4, "FastPair: Pair step finished.");
                    pairSuccess.set(true);
                    controller.latch.countDown();
                }
                return;
            }
            case "com.google.android.libraries.bluetooth.fastpair.action.EVENT_KEY_BASED_PAIRING_RESPONSE": {
                notifyCallbacks("Received key based response.", intent);
                String bleAddress =
                    intent.getStringExtra("com.google.android.gms.nearby.discovery.BLE_ADDRESS");
                // Only a response from this pairing's BLE address counts; responses from other
                // devices still reach the callbacks above.
                if (address != null && address.equals(bleAddress)) {
                    controller.log(4, "FastPair: Received key based response.");
                    controller.latch.countDown();
                }
                return;
            }
            // UUID broadcasts are only passed on to the callbacks and never count down the latch.
            case BluetoothDevice.ACTION_UUID: {
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                if (device == null) {
                    return;
                }
                notifyCallbacks("Received UUID from "
                    + BluetoothAddressUtils.formatDeviceAddress(device.getAddress()), intent);
                return;
            }
            default:
        }
    }

    private void notifyCallbacks(String event, Intent intent) {
        if (callbacks == null) {
            return;
        }
        // A callback of both types gets both calls, and objects of neither type are skipped.
        for (Object callback : callbacks) {
            if (callback instanceof PairingEventSink) {
                ((PairingEventSink) callback).onEvent(event);
            }
            if (callback instanceof PairingIntentListener) {
                ((PairingIntentListener) callback).onIntentReceived(intent);
            }
        }
    }

    @Override
    public void close() {
        // Must pair with the registration in the constructor.
        context.unregisterReceiver(this);
    }
}
