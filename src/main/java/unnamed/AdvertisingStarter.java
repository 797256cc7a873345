package unnamed;

import android.os.Parcel;
import android.util.Log;

import com.google.android.gms.nearby.connection.AdvertisingOptions;
import com.google.android.gms.nearby.internal.connection.StartAdvertisingParams;

/**
 * Starts advertising under a fixed service id, translating public options into the internal
 * options object before the call.
 */
public final class AdvertisingStarter implements RemoteCall {
    public final String endpointName;
    public final String serviceId;
    public final ListenerHolder callback;
    public final AdvertisingOptions options;

    public AdvertisingStarter(String endpointName, ListenerHolder callback, AdvertisingOptions options) {
        this.endpointName = endpointName;
        // The service id is fixed here; callers only choose the endpoint name.
        this.serviceId = "com.google.location.nearby.apps.fastpair.validator.sass.SERVICE_ID";
        this.callback = callback;
        this.options = options;
    }

    @Override
    public final void invoke(Object clientObject, Object completionSource) {
        ConnectionsClientImpl client = (ConnectionsClientImpl)clientObject;
        StatusCallback2 statusCallback = new StatusCallback2((Animator2)completionSource);
        com.google.android.gms.nearby.internal.connection.AdvertisingOptions internalOptions = new com.google.android.gms.nearby.internal.connection.AdvertisingOptions();
        internalOptions.a_2 = this.options.a_2;
        internalOptions.b = this.options.b;
        internalOptions.c = this.options.c;
        internalOptions.d = this.options.d;
        internalOptions.e = this.options.e;
        internalOptions.f = this.options.f;
        internalOptions.g = this.options.g;
        internalOptions.h = this.options.h;
        internalOptions.i = this.options.i;
        internalOptions.j = this.options.j;
        internalOptions.k = this.options.k;
        internalOptions.l = this.options.l;
        internalOptions.m = this.options.m;
        internalOptions.n = this.options.n;
        internalOptions.o = this.options.o;
        internalOptions.p = this.options.p;
        internalOptions.q = this.options.q;
        internalOptions.r = this.options.r;
        internalOptions.s = this.options.s;
        internalOptions.t = this.options.t;
        internalOptions.u = this.options.u;
        internalOptions.v = this.options.v;
        internalOptions.w = this.options.w;
        internalOptions.z = this.options.z;
        internalOptions.A = this.options.A;
        internalOptions.B = this.options.B;
        internalOptions.C = this.options.C;
        internalOptions.D = this.options.D;
        internalOptions.E = this.options.E;
        internalOptions.F = this.options.F;
        internalOptions.G = this.options.G;
        internalOptions.H = this.options.H;
        internalOptions.I = this.options.I;
        // Internal L and M take the public J and K; the names do not line up one to one.
        internalOptions.L = this.options.J;
        internalOptions.M = this.options.K;
        // The medium arrays are only copied when non-null, so the internal defaults stay in place
        // otherwise.
        if (this.options.x != null) {
            internalOptions.x = this.options.x;
        }

        if (this.options.y != null) {
            internalOptions.y = this.options.y;
        }

        int index;
        int medium;
        if (internalOptions.x != null) {
            int[] mediums = internalOptions.x;
            int count = mediums.length;
            // A non-empty medium list replaces every per-medium flag: all are cleared, then only
            // the listed mediums are set. An empty list leaves the flags as copied.
            if (count > 0) {
                internalOptions.e = false;
                internalOptions.d = false;
                internalOptions.j = false;
                internalOptions.k = false;
                internalOptions.i = false;
                internalOptions.m = false;

                for(index = 0; index < count; ++index) {
                    medium = mediums[index];
                    switch (medium) {
                        case 2:
                            internalOptions.d = true;
                            break;
                        case 4:
                            internalOptions.e = true;
                            break;
                        case 5:
                            internalOptions.i = true;
                            break;
                        case 6:
                            internalOptions.k = true;
                            break;
                        case 7:
                            internalOptions.j = true;
                            break;
                        case 9:
                        // Mediums 9 and 12 both set the same flag.
                        case 12:
                            internalOptions.m = true;
                            break;
                        // Medium 11 is accepted but sets no flag; other unknown values are only
                        // logged and skipped.
                        case 11:
                            break;
                        default:
                            Log.d("NearbyConnections", CommonUtils.appendNumber(medium, "Illegal advertising medium "));
                    }
                }
            }
        }

        if (internalOptions.y != null) {
            int[] upgradeMediums = internalOptions.y;
            // Flag v ends true only if the upgrade list holds 9 or 12; the loop stops at the first
            // match.
            if (upgradeMediums.length > 0) {
                internalOptions.v = false;

                for(index = 0; index < internalOptions.y.length; ++index) {
                    medium = internalOptions.y[index];
                    if (medium == 9 || medium == 12) {
                        internalOptions.v = true;
                        break;
                    }
                }
            }
        }

        // A zero level is derived from g (true gives 1, false gives 3); a non-zero level instead
        // sets g, true for anything but 3.
        if (internalOptions.A == 0) {
            int powerLevel = internalOptions.g ? 1 : 3;
            internalOptions.A = powerLevel;
        } else {
            internalOptions.g = internalOptions.A != 3;
        }

        // A zero D becomes 2 only when u is false; a non-zero D sets u to whether D equals 1.
        if (internalOptions.D == 0) {
            if (!internalOptions.u) {
                internalOptions.D = 2;
            }
        } else {
            internalOptions.u = internalOptions.D == 1;
        }

        ListenerHolder listener = this.callback;
        String service = this.serviceId;
        String name = this.endpointName;
        ConnectionLifecycleListenerStub lifecycleStub = new ConnectionLifecycleListenerStub(listener);
        // The lifecycle stub is kept on the client before the call so it stays reachable while the
        // service sends events.
        client.lifecycleListeners.add(lifecycleStub);
        NearbyConnectionServiceProxy connectionService = (NearbyConnectionServiceProxy)client.getService();
        StartAdvertisingParams params = new StartAdvertisingParams(0);
        params.a_2 = new AdvertisingCallbackStub(statusCallback);
        params.b = name;
        params.c = service;
        params.e = internalOptions;
        params.f = lifecycleStub;
        Parcel data = connectionService.obtainParcel();
        ParcelUtils.writeParcelable(data, params);
        connectionService.transact(2001, data);
    }
}
