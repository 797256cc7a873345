/*
 * Receives connection lifecycle transactions by code, decodes each into its params object and
 * forwards callbacks to the wrapped ListenerHolder, while tracking endpoint ids by stage. An
 * initiated endpoint goes into the pending set. A connection result removes it from pending and,
 * when the decoded Status passes a(), adds it to the established set. A disconnect removes it from
 * established. call() then reports an error for every still-pending id and a disconnect for every
 * established one. The handlers and call() share the instance lock, so the sets change one event
 * at a time.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.internal.connection.OnBandwidthChangedParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionInitiatedParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionResultParams;
import com.google.android.gms.nearby.internal.connection.OnDisconnectedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointIdRotatedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointIdRotationParams;
import com.google.android.gms.nearby.internal.connection.OnInternetConnectionChangedParams;

import java.util.Iterator;
import java.util.Set;

public final class ConnectionLifecycleListenerStub extends BinderStub implements ConnectionLifecycleListener, VoidCallback {
    /**
     * Ids seen in onConnectionInitiated that have no result yet; onConnectionResult or call()
     * empties them out.
     */
    private final Set pendingEndpointIds = new CompactSet();
    /**
     * Ids whose result Status passed a(); onDisconnected or call() removes them.
     */
    private final Set establishedEndpointIds = new CompactSet();
    private final ListenerHolder listener;

    public ConnectionLifecycleListenerStub(ListenerHolder callbackListener) {
        super("com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener");
        listener = callbackListener;
    }

    @Override
    protected final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        switch (i) {
            case 2:
                OnConnectionInitiatedParams onConnectionInitiatedParams = (OnConnectionInitiatedParams) ParcelCodecs.readTypedObject(parcel, OnConnectionInitiatedParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                onConnectionInitiated(onConnectionInitiatedParams);
                return true;
            case 3:
                OnConnectionResultParams onConnectionResultParams = (OnConnectionResultParams) ParcelCodecs.readTypedObject(parcel, OnConnectionResultParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                onConnectionResult(onConnectionResultParams);
                return true;
            case 4:
                OnDisconnectedParams onDisconnectedParams = (OnDisconnectedParams) ParcelCodecs.readTypedObject(parcel, OnDisconnectedParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                onDisconnected(onDisconnectedParams);
                return true;
            case 5:
                OnBandwidthChangedParams onBandwidthChangedParams = (OnBandwidthChangedParams) ParcelCodecs.readTypedObject(parcel, OnBandwidthChangedParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                listener.dispatch(new BandwidthChangedCallback(onBandwidthChangedParams));
                return true;
            case 6:
                OnEndpointIdRotationParams onEndpointIdRotationParams = (OnEndpointIdRotationParams) ParcelCodecs.readTypedObject(parcel, OnEndpointIdRotationParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                return true;
            case 7:
                OnInternetConnectionChangedParams onInternetConnectionChangedParams = (OnInternetConnectionChangedParams) ParcelCodecs.readTypedObject(parcel, OnInternetConnectionChangedParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                return true;
            case 8:
                OnEndpointIdRotatedParams onEndpointIdRotatedParams = (OnEndpointIdRotatedParams) ParcelCodecs.readTypedObject(parcel, OnEndpointIdRotatedParams.CREATOR);
                ParcelCodecs.checkFullyRead(parcel);
                return true;
            default:
                return false;
        }
    }

    /**
     * Removing an id that was never established leaves the set unchanged, but the disconnect
     * callback is still dispatched.
     */
    public final synchronized void onDisconnected(OnDisconnectedParams p) {
        this.establishedEndpointIds.remove(p.endpointId);
        this.listener.dispatch(new DisconnectedCallback(p));
    }

    public final synchronized void onConnectionResult(OnConnectionResultParams p) {
        this.pendingEndpointIds.remove(p.endpointId);
        // The same Status object decides tracking and is handed on with the callback.
        Status status = ResourceStrings.toStatus(p.statusCode);
        // A result whose Status fails a() only leaves pending, so call() reports nothing more for
        // that id.
        if (status.a()) {
            this.establishedEndpointIds.add(p.endpointId);
        }
        this.listener.dispatch(new ConnectionResultCallback(p, status));
    }

    public final synchronized void onConnectionInitiated(OnConnectionInitiatedParams p) {
        this.pendingEndpointIds.add(p.endpointId);
        this.listener.dispatch(new ConnectionInitiatedCallback(p));
    }

    @Override
    public final synchronized void call() {
        Iterator it = new CompactSetIterator((CompactSet) this.pendingEndpointIds);
        while (it.hasNext()) {
            this.listener.dispatch(new ConnectionErrorCallback((String) it.next()));
        }
        this.pendingEndpointIds.clear();
        Iterator it2 = new CompactSetIterator((CompactSet) this.establishedEndpointIds);
        while (it2.hasNext()) {
            this.listener.dispatch(new EndpointDisconnectCallback((String) it2.next()));
        }
        this.establishedEndpointIds.clear();
    }
}
