/*
 * Main-looper Handler that forwards each delivered Message to the current callback, dropping
 * messages while the callback is null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public final class ConnectionTracker extends Handler {
    public PermissionResultCallback callback;

    public ConnectionTracker() {
        // Binding to the main looper means onMessage always runs on the main thread, whichever
        // thread posted the message.
        super(Looper.getMainLooper());
    }

    @Override
    public final void handleMessage(Message message) {
        PermissionResultCallback permissionResultCallback = this.callback;
        if (permissionResultCallback == null) {
            return;
        }
        permissionResultCallback.onMessage(message);
    }
}
