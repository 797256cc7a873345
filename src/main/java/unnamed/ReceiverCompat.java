/*
 * Helpers that hide Android API differences for broadcast receivers and parcelable extras. Every
 * registration ends in the four-argument registerReceiver, which picks the platform call by SDK
 * level, and getParcelable does the same for Bundle reads.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;

/** Registers the tasks' broadcast receivers the way each Android release wants. */
public final class ReceiverCompat {

    private ReceiverCompat() {
    }

    /** Registers an exported receiver, since the broadcasts come from the system and Play services. */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(context, receiver, filter, null);
    }

    /** Registers an exported receiver that only senders holding the permission can reach. */
    public static void registerReceiver(
            Context context, BroadcastReceiver receiver, IntentFilter filter, String permission) {
        // From API 33 the flags overload is used, with RECEIVER_EXPORTED so broadcasts from
        // outside the app still arrive; the null scheduler handler means onReceive runs on the
        // main thread.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, permission, null, Context.RECEIVER_EXPORTED);
        } else {
            // Older releases have no export flag, and a receiver registered this way can receive
            // broadcasts from other apps.
            context.registerReceiver(receiver, filter, permission, null);
        }
    }

    /** Same as {@link #registerReceiver(Context, BroadcastReceiver, IntentFilter)}. */
    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        registerReceiver(context, receiver, filter);
    }

    /** Reads a parcelable extra of the given class. */
    public static <T> T getParcelable(Bundle bundle, String key, Class<T> type) {
        // The typed getParcelable(String, Class) exists only from API 33.
        if (Build.VERSION.SDK_INT >= 33) {
            return bundle.getParcelable(key, type);
        }
        // Before that the untyped value is cast: a value of another class throws
        // ClassCastException, and a missing key gives null, which cast passes through.
        return type.cast(bundle.getParcelable(key));
    }
}
