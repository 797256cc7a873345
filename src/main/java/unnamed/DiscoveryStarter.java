package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.nearby.connection.DiscoveryOptions;
import com.google.android.gms.nearby.internal.connection.SendConnectionRequestParams;
import com.google.android.gms.nearby.internal.connection.StartDiscoveryParams;

/**
 * Three constructors fill the same fields with different roles; kind picks how invoke reads them.
 */
public final class DiscoveryStarter implements RemoteCall {
    private final int kind;
    public final Object options;
    public final Object serviceId;
    public final Object callback;

    /**
     * The service id is fixed for discovery started by this constructor.
     */
    public DiscoveryStarter(ListenerHolder callback, DiscoveryOptions options, int kind){
        this.kind = kind;
        this.serviceId = "com.google.location.nearby.apps.fastpair.validator.sass.SERVICE_ID";
        this.callback = callback;
        this.options = options;
    }

    /**
     * Fields take the arguments in shifted roles: options holds the first string, serviceId the
     * second, callback the listener.
     */
    public DiscoveryStarter(String options, String callback, ListenerHolder serviceId, int kind){
        this.kind = kind;
        this.options = options;
        this.serviceId = callback;
        this.callback = serviceId;
    }

    /**
     * Here callback holds the API, options the listener and serviceId the result stub.
     */
    public DiscoveryStarter(GoogleApi serviceId, ListenerHolder callback, ResultStub2 options, int kind){
        this.kind = kind;
        this.callback = serviceId;
        this.options = callback;
        this.serviceId = options;
    }

    @Override
    public final void invoke(Object clientObject, Object completionSource) {
        switch (this.kind) {
            case 0:
                ConnectionsClientImpl client = (ConnectionsClientImpl)clientObject;
                StatusCallback2 statusCallback = new StatusCallback2((Animator2)completionSource);
                com.google.android.gms.nearby.internal.connection.DiscoveryOptions internalOptions = new com.google.android.gms.nearby.internal.connection.DiscoveryOptions();
                internalOptions.a_2 = ((DiscoveryOptions)this.options).a_2;
                internalOptions.b = ((DiscoveryOptions)this.options).b;
                internalOptions.c = ((DiscoveryOptions)this.options).c;
                internalOptions.d = ((DiscoveryOptions)this.options).d;
                internalOptions.e = ((DiscoveryOptions)this.options).e;
                internalOptions.f = ((DiscoveryOptions)this.options).f;
                internalOptions.g = ((DiscoveryOptions)this.options).g;
                internalOptions.h = ((DiscoveryOptions)this.options).h;
                internalOptions.i = ((DiscoveryOptions)this.options).i;
                internalOptions.j = ((DiscoveryOptions)this.options).j;
                internalOptions.k = ((DiscoveryOptions)this.options).k;
                internalOptions.l = ((DiscoveryOptions)this.options).l;
                internalOptions.m = ((DiscoveryOptions)this.options).m;
                internalOptions.n = ((DiscoveryOptions)this.options).n;
                internalOptions.p = ((DiscoveryOptions)this.options).p;
                internalOptions.q = ((DiscoveryOptions)this.options).q;
                internalOptions.r = ((DiscoveryOptions)this.options).r;
                internalOptions.s = ((DiscoveryOptions)this.options).s;
                internalOptions.t = ((DiscoveryOptions)this.options).t;
                // Internal v takes the public u.
                internalOptions.v = ((DiscoveryOptions)this.options).u;
                if (((DiscoveryOptions)this.options).o != null) {
                    internalOptions.o = ((DiscoveryOptions)this.options).o;
                }

                int powerLevel;
                int medium;
                int i;
                if (internalOptions.o != null) {
                    int[] mediums = internalOptions.o;
                    i = mediums.length;
                    // A non-empty medium list clears all medium flags, then sets only those
                    // listed; an empty list leaves them as copied.
                    if (i > 0) {
                        internalOptions.d = false;
                        internalOptions.c = false;
                        internalOptions.h = false;
                        internalOptions.i = false;
                        internalOptions.g = false;

                        for(i = 0; i < mediums.length; ++i) {
                            medium = mediums[i];
                            switch (medium) {
                                case 2:
                                    internalOptions.c = true;
                                    break;
                                case 4:
                                    internalOptions.d = true;
                                    break;
                                case 5:
                                    internalOptions.g = true;
                                    break;
                                case 6:
                                    internalOptions.i = true;
                                    break;
                                case 7:
                                    internalOptions.h = true;
                                    break;
                                // Medium 11 is accepted with no flag; anything else is only
                                // logged.
                                case 11:
                                    break;
                                default:
                                    Log.d("NearbyConnections", CommonUtils.appendNumber(medium, "Illegal discovery medium "));
                            }
                        }
                    }
                }

                // A zero level is derived from e (true gives 1, false gives 3); otherwise e
                // becomes true for any level but 3.
                powerLevel = internalOptions.t;
                if (powerLevel == 0) {
                    powerLevel = internalOptions.e ? 1 : 3;
                    internalOptions.t = powerLevel;
                } else {
                    boolean lowPower = internalOptions.t != 3;
                    internalOptions.e = lowPower;
                }

                Object listener = this.callback;
                Object service = this.serviceId;
                DiscoveryListenerStub discoveryStub = new DiscoveryListenerStub((ListenerHolder)listener);
                // The discovery stub is kept on the client before the call so it stays reachable
                // for callbacks.
                client.discoveryListeners.add(discoveryStub);
                NearbyConnectionServiceProxy connectionService = (NearbyConnectionServiceProxy)client.getService();
                StartDiscoveryParams params = new StartDiscoveryParams(0);
                params.a_2 = new StatusCallbackStub(statusCallback);
                params.b = (String)service;
                params.d = internalOptions;
                params.e = discoveryStub;
                Parcel data = connectionService.obtainParcel();
                ParcelCodecs.writeParcelable(data, params);
                connectionService.transact(2003, data);
                break;
            case 1:
                ConnectionsClientImpl client2 = (ConnectionsClientImpl)clientObject;
                StatusCallback2 statusCallback2 = new StatusCallback2((Animator2)completionSource);
                Object callback2 = this.callback;
                // In this case options holds the first string and serviceId the second, both sent
                // in the request.
                Object serviceId2 = this.options;
                ConnectionLifecycleListenerStub lifecycleStub = new ConnectionLifecycleListenerStub((ListenerHolder)callback2);
                client2.lifecycleListeners.add(lifecycleStub);
                NearbyConnectionServiceProxy connectionService2 = (NearbyConnectionServiceProxy)client2.getService();
                SendConnectionRequestParams callParam2 = new SendConnectionRequestParams();
                callParam2.a_2 = new StatusCallbackStub(statusCallback2);
                callParam2.b = (String)serviceId2;
                callParam2.c = (String)this.serviceId;
                callParam2.e = lifecycleStub;
                Parcel data2 = connectionService2.obtainParcel();
                ParcelCodecs.writeParcelable(data2, callParam2);
                connectionService2.transact(2005, data2);
                break;
            default:
                DeviceClient client3 = (DeviceClient)clientObject;
                // Kind 2 and above go to the device client.
                ResultStub2 callbacks3 = new ResultStub2((ListenerHolder)this.options, 2);
                Object callback3 = this.callback;
                ListenerStub listener3 = new ListenerStub((GoogleApi)callback3, (Animator2)completionSource, callbacks3);
                client3.dispatch((ResultStub2)this.serviceId, callbacks3, listener3);
        }


    }
}
