/*
 * The public connections API object. Its static initializer ties the API key to ClientFactory2, so
 * the underlying ConnectionsClientImpl comes from that factory. Listener bookkeeping goes through
 * a FastPairListenerManager. requestConnection registers a per-endpoint listener whose register
 * and unregister calls complete locally, and cancelConnection unregisters it by the key derived
 * from the same endpoint id. The stop methods first drop the listeners of one group, then send the
 * remote stop request.
 */
package unnamed;

import android.content.Context;

public final class ConnectionsClient extends GoogleApi {
    private static final ClientKey clientKey;
    private static final ClientFactory clientFactory;
    public FastPairListenerManager api;

    public ConnectionsClient(Context context) {
        super(context, clientKey, null, GoogleApiDefaults.SETTINGS);
        this.api = FastPairListenerManager.getInstance(this);
    }

    static {
        clientFactory = new ClientFactory2();
        clientKey = new ClientKey("Nearby.CONNECTIONS_API", clientFactory);
    }

    public final void cancelConnection(String endpointId) {
        FastPairListenerManager manager = this.api;
        // The key is derived from the endpoint id, so this pairs with the registration
        // requestConnection made for the same id.
        RegistrationKey listenerKey = manager.getListenerKey(endpointId);
        manager.unregister(this, listenerKey);
    }

    public final void requestConnection(String endpointId) {
        ListenerHolder callback = this.api.registerConnection(this, endpointId);
        FastPairListenerManager manager = this.api;
        ListenerRegistrationBuilder builder = new ListenerRegistrationBuilder();
        builder.listenerHolder = callback;
        builder.registerCall = new ConnectionOperation(2);
        builder.unregisterCall = new ConnectionOperation(3);
        builder.featureId = 1268;
        manager.registerListener(this, builder.build());
    }

    public final void stopAdvertising() {
        // Advertising listeners are removed before the stop request is written.
        this.api.removeListeners(this, "advertising");
        RequestBuilder builder = new RequestBuilder();
        builder.executeMethod = new ConnectionOperation(6);
        builder.flags = 1416;
        doWrite(builder.build());
    }

    public final void stopDiscovery() {
        this.api.removeListeners(this, "discovery");
        RequestBuilder builder = new RequestBuilder();
        builder.executeMethod = new ConnectionOperation(5);
        builder.flags = 1420;
        // The success result is handed to VoidCallback2, which discards it.
        doWrite(builder.build()).addOnSuccessListener(new VoidCallback2());
    }
}
