// Stand-in for appcompat's AutoNightModeManager (outside library, not rebuilt here).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Listens for the broadcasts of its filter while registered and reports each change. */
public abstract class ListenerBase {
    private final ConnectionManager owner;
    private BroadcastReceiver receiver;

    public ListenerBase(ConnectionManager owner) {
        this.owner = owner;
    }

    public abstract IntentFilter createIntentFilter();

    public abstract void onPowerSaveChanged();

    public void register() {
        unregister();
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                onPowerSaveChanged();
            }
        };
        owner.context.registerReceiver(receiver, createIntentFilter(), Context.RECEIVER_NOT_EXPORTED);
    }

    public void unregister() {
        if (receiver != null) {
            owner.context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
