// Stand-in for Play services' Nearby Connections service (a host, not rebuilt here).
package unnamed;

import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.connection.PayloadTransferUpdate;
import com.google.android.gms.nearby.internal.connection.AcceptConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionInitiatedParams;
import com.google.android.gms.nearby.internal.connection.OnConnectionResultParams;
import com.google.android.gms.nearby.internal.connection.OnDisconnectedParams;
import com.google.android.gms.nearby.internal.connection.OnEndpointFoundParams;
import com.google.android.gms.nearby.internal.connection.OnPayloadReceivedParams;
import com.google.android.gms.nearby.internal.connection.OnPayloadTransferUpdateParams;
import com.google.android.gms.nearby.internal.connection.OnStartAdvertisingResultParams;
import com.google.android.gms.nearby.internal.connection.ParcelablePayload;
import com.google.android.gms.nearby.internal.connection.SendConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.SendPayloadParams;
import com.google.android.gms.nearby.internal.connection.StartAdvertisingParams;
import com.google.android.gms.nearby.internal.connection.StartDiscoveryParams;
import com.google.android.gms.nearby.internal.connection.StopAdvertisingParams;
import com.google.android.gms.nearby.internal.connection.StopAllEndpointsParams;
import com.google.android.gms.nearby.internal.connection.StopDiscoveryParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The Nearby Connections service of this machine: the binder that Nearby clients bind to. It joins
 * the advertisers and discoverers of the program that run here: a discoverer hears of every
 * advertiser of its service id, a connection request introduces both sides to each other, the
 * connection is made once both sides accepted it, and byte payloads go from one side to the other.
 * The service tells its callers apart only by the listeners they hand in, so the calls that carry
 * none (stop advertising, stop discovery, stop all endpoints) act on every registration it holds.
 * Like the real service it answers on its own turn: every callback is posted to the main looper.
 */
public final class NearbyConnectionsHost extends BinderStub {
    private static final int START_ADVERTISING = 2001;
    private static final int STOP_ADVERTISING = 2002;
    private static final int START_DISCOVERY = 2003;
    private static final int STOP_DISCOVERY = 2004;
    private static final int SEND_CONNECTION_REQUEST = 2005;
    private static final int ACCEPT_CONNECTION = 2006;
    private static final int SEND_PAYLOAD = 2008;
    private static final int STOP_ALL_ENDPOINTS = 2010;

    /** Status code of a request to an endpoint that is not there (Nearby's ENDPOINT_UNKNOWN). */
    private static final int ENDPOINT_UNKNOWN = 8011;
    /** Status code of a payload to an endpoint that is not connected. */
    private static final int NOT_CONNECTED_TO_ENDPOINT = 8007;

    private static final String ENDPOINT_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /** An advertiser: its endpoint, name, service id and connection lifecycle listener. */
    private static final class Advertiser {
        final String endpointId;
        final String name;
        final String serviceId;
        final IBinder lifecycleListener;

        Advertiser(String endpointId, String name, String serviceId, IBinder lifecycleListener) {
            this.endpointId = endpointId;
            this.name = name;
            this.serviceId = serviceId;
            this.lifecycleListener = lifecycleListener;
        }
    }

    /** A discoverer: its service id and discovery listener. */
    private static final class Discoverer {
        final String serviceId;
        final IBinder listener;

        Discoverer(String serviceId, IBinder listener) {
            this.serviceId = serviceId;
            this.listener = listener;
        }
    }

    /** One side of a connection: its own endpoint id, name and listeners. */
    private static final class Side {
        final String endpointId;
        final String name;
        final IBinder lifecycleListener;
        IBinder payloadListener;
        boolean accepted;

        Side(String endpointId, String name, IBinder lifecycleListener) {
            this.endpointId = endpointId;
            this.name = name;
            this.lifecycleListener = lifecycleListener;
        }
    }

    /** A connection between an advertiser's side and the requesting side. */
    private static final class Connection {
        final Side advertiser;
        final Side requester;
        boolean connected;

        Connection(Side advertiser, Side requester) {
            this.advertiser = advertiser;
            this.requester = requester;
        }

        /** The side whose own endpoint id this is, or null. */
        Side side(String endpointId) {
            if (advertiser.endpointId.equals(endpointId)) {
                return advertiser;
            }
            return requester.endpointId.equals(endpointId) ? requester : null;
        }

        Side other(Side side) {
            return side == advertiser ? requester : advertiser;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private final List<Advertiser> advertisers = new ArrayList<>();
    private final List<Discoverer> discoverers = new ArrayList<>();
    private final List<Connection> connections = new ArrayList<>();

    public NearbyConnectionsHost() {
        super("com.google.android.gms.nearby.internal.connection.INearbyConnectionService");
    }

    @Override
    protected synchronized boolean onTransact(int code, Parcel data, Parcel reply) {
        switch (code) {
            case START_ADVERTISING:
                startAdvertising((StartAdvertisingParams) read(data, StartAdvertisingParams.CREATOR));
                break;
            case STOP_ADVERTISING:
                StopAdvertisingParams stopAdvertising = (StopAdvertisingParams) read(data, StopAdvertisingParams.CREATOR);
                // Removed advertisers are never reported to the discoverers that found them,
                // whereas the real service tells a discoverer through onEndpointLost when an
                // endpoint stops being discoverable.
                advertisers.clear();
                sendStatus(binderOf(stopAdvertising.resultListener), 0);
                break;
            case START_DISCOVERY:
                startDiscovery((StartDiscoveryParams) read(data, StartDiscoveryParams.CREATOR));
                break;
            case STOP_DISCOVERY:
                StopDiscoveryParams stopDiscovery = (StopDiscoveryParams) read(data, StopDiscoveryParams.CREATOR);
                discoverers.clear();
                sendStatus(binderOf(stopDiscovery.resultListener), 0);
                break;
            case SEND_CONNECTION_REQUEST:
                requestConnection((SendConnectionRequestParams) read(data, SendConnectionRequestParams.CREATOR));
                break;
            case ACCEPT_CONNECTION:
                acceptConnection((AcceptConnectionRequestParams) read(data, AcceptConnectionRequestParams.CREATOR));
                break;
            case SEND_PAYLOAD:
                sendPayload((SendPayloadParams) read(data, SendPayloadParams.CREATOR));
                break;
            case STOP_ALL_ENDPOINTS:
                read(data, StopAllEndpointsParams.CREATOR);
                stopAllEndpoints();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }

    private static Object read(Parcel data, Parcelable.Creator creator) {
        Object params = ParcelCodecs.readTypedObject(data, creator);
        ParcelCodecs.checkFullyRead(data);
        return params;
    }

    private static IBinder binderOf(Object listener) {
        return listener == null ? null : ((IInterface) listener).asBinder();
    }

    private String newEndpointId() {
        while (true) {
            StringBuilder id = new StringBuilder();
            for (int i = 0; i < 4; i++) {
                id.append(ENDPOINT_ID_CHARS.charAt(random.nextInt(ENDPOINT_ID_CHARS.length())));
            }
            String endpointId = id.toString();
            if (findAdvertiser(endpointId) == null && findConnection(endpointId) == null) {
                return endpointId;
            }
        }
    }

    private Advertiser findAdvertiser(String endpointId) {
        for (Advertiser advertiser : advertisers) {
            if (advertiser.endpointId.equals(endpointId)) {
                return advertiser;
            }
        }
        return null;
    }

    private Connection findConnection(String endpointId) {
        for (Connection connection : connections) {
            if (connection.side(endpointId) != null) {
                return connection;
            }
        }
        return null;
    }

    private void startAdvertising(StartAdvertisingParams params) {
        Advertiser advertiser = new Advertiser(newEndpointId(), params.b, params.c, params.f);
        advertisers.add(advertiser);
        if (params.a_2 != null) {
            call(params.a_2, 2, new OnStartAdvertisingResultParams(0, params.b));
        } else {
            sendStatus(params.i, 0);
        }
        for (Discoverer discoverer : discoverers) {
            if (discoverer.serviceId.equals(advertiser.serviceId)) {
                announce(discoverer, advertiser);
            }
        }
    }

    private void startDiscovery(StartDiscoveryParams params) {
        Discoverer discoverer = new Discoverer(params.b, params.e);
        discoverers.add(discoverer);
        sendStatus(params.a_2 != null ? params.a_2 : params.g, 0);
        for (Advertiser advertiser : advertisers) {
            if (advertiser.serviceId.equals(discoverer.serviceId)) {
                announce(discoverer, advertiser);
            }
        }
    }

    /**
     * Tells the discoverer of the advertiser. The program reads field 2 of this notice as the
     * service id and field 3 as the endpoint name, so they go out in that order.
     */
    private void announce(Discoverer discoverer, Advertiser advertiser) {
        call(discoverer.listener, 2, new OnEndpointFoundParams(advertiser.endpointId, advertiser.serviceId,
                advertiser.name, null, null, 0, null, null));
    }

    /** The requester (name b) asks the advertiser with endpoint id c; both sides hear of it. */
    private void requestConnection(SendConnectionRequestParams params) {
        Advertiser advertiser = findAdvertiser(params.c);
        if (advertiser == null) {
            sendStatus(params.a_2, ENDPOINT_UNKNOWN);
            return;
        }
        Side advertiserSide = new Side(advertiser.endpointId, advertiser.name, advertiser.lifecycleListener);
        Side requesterSide = new Side(newEndpointId(), params.b, params.e);
        connections.add(new Connection(advertiserSide, requesterSide));
        sendStatus(params.a_2, 0);
        String token = Integer.toString(random.nextInt(100000));
        initiate(requesterSide, advertiserSide, token, false);
        initiate(advertiserSide, requesterSide, token, true);
    }

    private void initiate(Side to, Side peer, String token, boolean incoming) {
        call(to.lifecycleListener, 2, new OnConnectionInitiatedParams(peer.endpointId, peer.name, token, incoming,
                null, null, null, false, 0, null, null, null, 0));
    }

    /** The side whose peer has endpoint id b accepts; the connection is made when both did. */
    private void acceptConnection(AcceptConnectionRequestParams params) {
        Connection connection = findConnection(params.b);
        if (connection == null) {
            sendStatus(params.a_2, ENDPOINT_UNKNOWN);
            return;
        }
        Side accepting = connection.other(connection.side(params.b));
        accepting.accepted = true;
        accepting.payloadListener = params.d;
        sendStatus(params.a_2, 0);
        if (connection.other(accepting).accepted && !connection.connected) {
            connection.connected = true;
            call(connection.advertiser.lifecycleListener, 3,
                    new OnConnectionResultParams(connection.requester.endpointId, 0, null, 0, null, null, null));
            call(connection.requester.lifecycleListener, 3,
                    new OnConnectionResultParams(connection.advertiser.endpointId, 0, null, 0, null, null, null));
        }
    }

    /** Hands the payload to each named endpoint and tells both sides that the transfer ended. */
    private void sendPayload(SendPayloadParams params) {
        ParcelablePayload payload = params.c;
        long size = payload.c != null ? payload.c.length : 0;
        if (payload.k != null && payload.k.a_2 != null) {
            size = payload.k.a_2.length;
        }
        for (String endpointId : params.b) {
            Connection connection = findConnection(endpointId);
            if (connection == null || !connection.connected) {
                sendStatus(params.a_2, NOT_CONNECTED_TO_ENDPOINT);
                return;
            }
        }
        sendStatus(params.a_2, 0);
        for (String endpointId : params.b) {
            Connection connection = findConnection(endpointId);
            Side receiver = connection.side(endpointId);
            Side sender = connection.other(receiver);
            call(receiver.payloadListener, 2,
                    new OnPayloadReceivedParams(sender.endpointId, payload, true, 0, null, null, null));
            PayloadTransferUpdate done = new PayloadTransferUpdate(payload.a_2, 1, size, size);
            call(receiver.payloadListener, 3, new OnPayloadTransferUpdateParams(sender.endpointId, done, 0, null, null, null));
            call(sender.payloadListener, 3, new OnPayloadTransferUpdateParams(receiver.endpointId, done, 0, null, null, null));
        }
    }

    /** Ends every connection: each side still connected hears that its peer is gone. */
    private void stopAllEndpoints() {
        for (Connection connection : connections) {
            if (connection.connected) {
                call(connection.advertiser.lifecycleListener, 4,
                        new OnDisconnectedParams(connection.requester.endpointId, 0, null, null, null, 0));
                call(connection.requester.lifecycleListener, 4,
                        new OnDisconnectedParams(connection.advertiser.endpointId, 0, null, null, null, 0));
            }
        }
        connections.clear();
    }

    private void sendStatus(IBinder callback, int statusCode) {
        call(callback, 1, new Status(statusCode));
    }

    /** Posts one call of the listener's interface with the argument as its only (typed) value. */
    private void call(IBinder listener, int code, Parcelable argument) {
        if (listener == null) {
            return;
        }
        handler.post(() -> {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(listener.getInterfaceDescriptor());
                ParcelCodecs.writeParcelable(data, argument);
                listener.transact(code, data, reply, 0);
            } catch (RemoteException e) {
                throw new IllegalStateException(e);
            } finally {
                data.recycle();
                reply.recycle();
            }
        });
    }
}
