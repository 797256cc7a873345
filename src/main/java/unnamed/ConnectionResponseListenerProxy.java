/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IConnectionResponseListener interface
 * descriptor, typed as IInterface.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ConnectionResponseListenerProxy extends BinderProxy implements IInterface {
    public ConnectionResponseListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IConnectionResponseListener");
    }
}
