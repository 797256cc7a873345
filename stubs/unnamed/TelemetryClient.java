// Stand-in for Play services' TelemetryLoggingClient (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import com.google.android.gms.common.internal.TelemetryData;

/** Sends telemetry to the Play services telemetry service (one-way transaction 1 with the data). */
public final class TelemetryClient extends GoogleApi {
    private static final String DESCRIPTOR = "com.google.android.gms.common.internal.service.IClientTelemetryService";

    private static final ClientKey KEY = new ClientKey("ClientTelemetry.API", new ClientFactory(0) {
        @Override
        public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
            return new ServiceClient(context, looper, connectionCallbacks, connectionFailedListener) {
                @Override
                protected String getStartServiceAction() {
                    return "com.google.android.gms.common.telemetry.service.START";
                }

                @Override
                protected IInterface createServiceInterface(IBinder binder) {
                    return new BinderProxy(binder, DESCRIPTOR);
                }
            };
        }
    });

    public final ApiName options;

    public TelemetryClient(Context context, ApiName options) {
        super(context, KEY, options, GoogleApiDefaults.SETTINGS);
        this.options = options;
    }

    /** Sends the data; the task ends once the call has been handed to the service. */
    public ResultTask log(TelemetryData data) {
        return run((client, completionSource) -> {
            BinderProxy service = (BinderProxy) ((ServiceClient) client).getService();
            Parcel parcel = service.obtainParcel();
            ParcelCodecs.writeParcelable(parcel, data);
            service.transactOneway(1, parcel);
            ((Animator2) completionSource).setResult(null);
        });
    }
}
