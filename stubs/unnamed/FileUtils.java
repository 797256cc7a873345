// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

/** Small helpers of the flag storage. */
public final class FileUtils {
    public static int FLAG = 0;
    public static int counter = 0;

    private FileUtils() {}

    /** Whether the stored flag files may be read: the user's storage is unlocked. */
    public static boolean isReady(Context context) {
        return !DirectBootUtils.isLocked(context);
    }

    /** Unregisters a one-shot receiver; one that is no longer registered is ignored. */
    public static void unregisterReceiver(Context context, BroadcastReceiver receiver) {
        try {
            context.unregisterReceiver(receiver);
        } catch (IllegalArgumentException e) {
            // Already unregistered.
        }
    }
}
