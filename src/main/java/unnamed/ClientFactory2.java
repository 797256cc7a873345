/*
 * Builds the ConnectionsClientImpl behind the connections API key, passing every argument straight
 * through.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

final class ClientFactory2 extends ClientFactory {

    public ClientFactory2() {
        super(null);
    }

    @Override
    public final ApiClient buildClientLegacy(Context context, Looper looper, ClientSettings clientSettings, Object stubVal, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        ConnectionsClientImpl client = new ConnectionsClientImpl(context, looper, clientSettings, (StubValue) stubVal, connectionCallbacks, connectionFailedListener);
        // instanceId is taken from the new object's own hashCode after construction.
        client.instanceId = client.hashCode();
        return client;
    }
}
