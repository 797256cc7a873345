// Stand-in for the Play services binder proxy of the Nearby connection-state service (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/** Client side of the Nearby connection-state service. */
public final class ConnectionStateServiceProxy extends BinderProxy {
    public ConnectionStateServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.connection.state.internal.IConnectionStateService");
    }

    /** Asks for the value stored under the key; the answer comes back to the callback binder. */
    public void requestValue(IBinder callback, String key) {
        Parcel data = obtainParcel();
        data.writeStrongBinder(callback);
        data.writeString(key);
        transact(1, data);
    }
}
