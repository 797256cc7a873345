/*
 * Builds sign-in API clients for a ClientFactory. buildClientLegacy casts the options object to
 * GoogleSignInOptions and passes it, along with the other arguments, to a new SignInApiClient.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

final class GoogleSignInBuilder extends ClientFactory
{
    public GoogleSignInBuilder()
    {
        super(null);
    }

    @Override
    public final ApiClient buildClientLegacy(Context context, Looper looper, ClientSettings config, Object obj, ConnectionCallbacks connectedListener, ConnectionFailedListener failedListener)
    {
        // A non-null obj of any other type throws ClassCastException here. A null obj passes the
        // cast and reaches the constructor as null.
        GoogleSignInOptions googlesigninoptions = (GoogleSignInOptions)obj;
        return new SignInApiClient(context, looper, config, googlesigninoptions, connectedListener, failedListener);
    }
}
