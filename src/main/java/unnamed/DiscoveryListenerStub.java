/*
 * Receives discovery transactions, decodes each params object and forwards found, lost and
 * distance callbacks to the wrapped ListenerHolder, keeping the set of currently found endpoint
 * ids. A found event adds its id unless isUnrecognizedEndpoint matches, and a lost event removes
 * it. clearEndpoints reports every remaining id as lost and then empties the set. The handlers and
 * clearEndpoints share the instance lock.
 */
package unnamed;

import android.os.Parcel;

import com.google.android.gms.nearby.internal.connection.OnEndpointDistanceChangedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointFoundParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointLostParams;
import com.google.android.gms.nearby.internal.connection.OnStoppedDiscoveryParams;

import java.util.Iterator;
import java.util.Set;

public final class DiscoveryListenerStub extends BinderStub implements DiscoveryListener {
    private ListenerHolder listener;
    private Set endpointIds;

    public DiscoveryListenerStub(ListenerHolder callbackListener) {
        super("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
        endpointIds = new CompactSet();
        listener = callbackListener;
    }

    /**
     * True only when a Bluetooth device is present and the endpoint id is null or equals the
     * unrecognized-device marker. For example, a device with id "abc" gives false, a device with a
     * null id gives true, and no device gives false whatever the id.
     */
    public static boolean isUnrecognizedEndpoint(OnEndpointFoundParams onEndpointFoundParams) {
        if (onEndpointFoundParams.bluetoothDevice == null || (onEndpointFoundParams.endpointId != null && !"__UNRECOGNIZED_BLUETOOTH_DEVICE__".equals(onEndpointFoundParams.endpointId))) {
            return false;
        }
        return true;
    }

    @Override
    protected final boolean onTransact(int i, Parcel parcel, Parcel parcel2) {
        if (i == 2) {
            OnEndpointFoundParams onEndpointFoundParams = (OnEndpointFoundParams) ParcelCodecs.readTypedObject(parcel, OnEndpointFoundParams.CREATOR);
            ParcelCodecs.checkFullyRead(parcel);
            onEndpointFound(onEndpointFoundParams);
        } else if (i == 3) {
            OnEndpointLostParams onEndpointLostParams = (OnEndpointLostParams) ParcelCodecs.readTypedObject(parcel, OnEndpointLostParams.CREATOR);
            ParcelCodecs.checkFullyRead(parcel);
            onEndpointLost(onEndpointLostParams);
        } else if (i == 4) {
            OnStoppedDiscoveryParams onStoppedDiscoveryParams = (OnStoppedDiscoveryParams) ParcelCodecs.readTypedObject(parcel, OnStoppedDiscoveryParams.CREATOR);
            ParcelCodecs.checkFullyRead(parcel);
        } else if (i != 5) {
            return false;
        } else {
            OnEndpointDistanceChangedParams onEndpointDistanceChangedParams = (OnEndpointDistanceChangedParams) ParcelCodecs.readTypedObject(parcel, OnEndpointDistanceChangedParams.CREATOR);
            ParcelCodecs.checkFullyRead(parcel);
            onEndpointDistanceChanged(onEndpointDistanceChangedParams);
        }
        return true;
    }

    public final synchronized void onEndpointDistanceChanged(OnEndpointDistanceChangedParams onEndpointDistanceChangedParams) {
        listener.dispatch(new DistanceChangedCallback(onEndpointDistanceChangedParams));
    }

    public final synchronized void onEndpointFound(OnEndpointFoundParams onEndpointFoundParams) {
        // An unrecognized endpoint is still reported as found, but it never enters endpointIds, so
        // clearEndpoints will not report it lost.
        if (!isUnrecognizedEndpoint(onEndpointFoundParams)) {
            endpointIds.add(onEndpointFoundParams.endpointId);
        }
        listener.dispatch(new EndpointFoundCallback(onEndpointFoundParams));
    }

    public final synchronized void onEndpointLost(OnEndpointLostParams onEndpointLostParams) {
        endpointIds.remove(onEndpointLostParams.endpointId);
        listener.dispatch(new EndpointLostCallback(onEndpointLostParams));
    }

    public final synchronized void clearEndpoints() {
        // Each tracked id yields one lost callback, then the set is emptied so a repeat call
        // reports nothing.
        Iterator it = new CompactSetIterator((CompactSet) endpointIds);
        while (it.hasNext()) {
            listener.dispatch(new EndpointLostIdCallback((String) it.next()));
        }
        endpointIds.clear();
    }

    public DiscoveryListenerStub() {
        super("com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }
}
