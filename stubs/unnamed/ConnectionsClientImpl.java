// Stand-in for the Play services Nearby Connections service client (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.Status;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Client bound to the Nearby Connections service. Its service interface is a
 * NearbyConnectionServiceProxy; it keeps the listener stubs it handed to the service so they stay
 * reachable while the service may call them, and the pump that feeds outgoing stream payloads.
 */
public final class ConnectionsClientImpl extends ServiceClient {
    public final Set<Object> lifecycleListeners = Collections.synchronizedSet(new HashSet<>());
    public final Set<Object> discoveryListeners = Collections.synchronizedSet(new HashSet<>());
    public final Set<Object> payloadListeners = Collections.synchronizedSet(new HashSet<>());
    public final StreamPump streamPump = new StreamPump();
    public final ClientSettings clientSettings;
    public int instanceId;

    public ConnectionsClientImpl(Context context, Looper looper, ClientSettings clientSettings, StubValue stubValue,
            ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
        this.clientSettings = clientSettings;
    }

    /** The Status a Nearby Connections error code stands for. */
    public static Status reportError(int statusCode) {
        return ResourceStrings.toStatus(statusCode);
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.nearby.connection.service.START";
    }

    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        return new NearbyConnectionServiceProxy(binder);
    }
}
