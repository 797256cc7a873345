// Stand-in for the Play services phenotype API client (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

/** Client of the phenotype flag service: calls run against its binder interface. */
public class FlagRpcClient extends GoogleApi {
    static final String DESCRIPTOR = "com.google.android.gms.phenotype.internal.IPhenotypeService";

    private static final ClientKey KEY = new ClientKey("Phenotype.API", new ClientFactory(0) {
        @Override
        public ApiClient buildClient(Context context, Looper looper, ClientSettings clientSettings, Object options,
                ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
            return new ServiceClient(context, looper, connectionCallbacks, connectionFailedListener) {
                @Override
                protected String getStartServiceAction() {
                    return "com.google.android.gms.phenotype.service.START";
                }

                @Override
                protected IInterface createServiceInterface(IBinder binder) {
                    // This stub builds a generic proxy from the binder and descriptor, unlike the
                    // real client, whose service interface declares typed phenotype calls.
                    return new BinderProxy(binder, DESCRIPTOR);
                }
            };
        }
    });

    public FlagRpcClient(Context context) {
        super(context, KEY, null, GoogleApiDefaults.SETTINGS);
    }
}
