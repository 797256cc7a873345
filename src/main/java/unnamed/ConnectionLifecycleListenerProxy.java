/*
 * Wraps an IBinder as a binder proxy tagged with the IConnectionLifecycleListener descriptor,
 * typed as ConnectionLifecycleListener.
 */
package unnamed;

import android.os.IBinder;

public final class ConnectionLifecycleListenerProxy extends BinderProxy implements ConnectionLifecycleListener {
    public ConnectionLifecycleListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
    }
}
