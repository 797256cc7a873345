// Stand-in for the Play services Nearby connection-state service client (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Client bound to the Nearby connection-state service, reached through a ConnectionStateServiceProxy. */
public final class ConnectionStateClient extends ServiceClient {
    public ConnectionStateClient(Context context, Looper looper, ConnectionCallbacks connectionCallbacks,
            ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.nearby.connection.state.service.START";
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new ConnectionStateServiceProxy(binder);
    }
}
