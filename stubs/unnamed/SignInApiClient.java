// Stand-in for the Play services Google sign-in client (SignInClientImpl) (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Client bound to the Google sign-in service; it carries the sign-in options it was built with.
 */
public final class SignInApiClient extends ServiceClient {
    private static final String DESCRIPTOR = "com.google.android.gms.auth.api.signin.internal.ISignInService";
    public final ClientSettings clientSettings;
    public final GoogleSignInOptions options;

    public SignInApiClient(Context context, Looper looper, ClientSettings clientSettings, GoogleSignInOptions options, ConnectionCallbacks connectionCallbacks, ConnectionFailedListener connectionFailedListener) {
        super(context, looper, connectionCallbacks, connectionFailedListener);
        this.clientSettings = clientSettings;
        this.options = options;
    }

    @Override
    protected String getStartServiceAction() {
        return "com.google.android.gms.auth.api.signin.service.START";
    }

    /** Uses the service's local interface when it runs in this process, else wraps the binder. */
    @Override
    protected IInterface createServiceInterface(IBinder binder) {
        IInterface local = binder.queryLocalInterface(DESCRIPTOR);
        if (local != null) {
            return local;
        }
        // The remote binder is only wrapped so asBinder returns it; unlike the Play services
        // client's proxy, this interface offers no service calls.
        return () -> binder;
    }
}
