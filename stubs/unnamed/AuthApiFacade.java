// Stand-in for the Play services GoogleSignIn entry point (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Static entry point of Google sign-in.
 */
public final class AuthApiFacade {
    private AuthApiFacade() {
    }

    /** Returns a sign-in client for the given options. */
    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }
}
