/*
 * Dispatches broadcast intents by action to one of four Function1 handlers supplied at
 * construction: bond-state changes, validator pair progress, LE Audio connection state and
 * hearing-aid (ASHA) profile connection state. The constructor rejects null latches with
 * NullPointerException, and onEvent rejects a null string the same way.
 */
package unnamed;

import android.content.Intent;

import java.util.concurrent.CountDownLatch;

public final class PairingEventRouter implements PairingIntentListener {
    private final Function1 bondStateHandler;
    private final Function1 pairProgressHandler;
    private final Function1 leAudioHandler;
    private final Function1 hearingAidHandler;

    public PairingEventRouter(CountDownLatch countDownLatch, CountDownLatch countDownLatch2, Function1 function1, Function1 function12, Function1 function13, Function1 function14) {
        countDownLatch.getClass();
        countDownLatch2.getClass();
        this.bondStateHandler = function1;
        this.pairProgressHandler = function12;
        this.leAudioHandler = function13;
        this.hearingAidHandler = function14;
    }

    @Override
    public final void onEvent(String str) {
        str.getClass();
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        // Actions are compared exactly, and at most one handler runs per intent; a null action or
        // any other action invokes no handler.
        String action = intent.getAction();
        if (action != null && action.equals("android.bluetooth.device.action.BOND_STATE_CHANGED")) {
            this.bondStateHandler.invoke(intent);
        } else if (action != null && action.equals("com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS")) {
            this.pairProgressHandler.invoke(intent);
        } else if (action != null && action.equals("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")) {
            this.leAudioHandler.invoke(intent);
        } else if (action == null || !action.equals("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED")) {
        } else {
            this.hearingAidHandler.invoke(intent);
        }
    }
}
