/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IConnectionEventListener interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ConnectionEventListenerProxy extends BinderProxy implements IInterface {
    public ConnectionEventListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionEventListener");
    }
}
