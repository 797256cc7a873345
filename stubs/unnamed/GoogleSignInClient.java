// Stand-in for the Play services GoogleSignInClient (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;

/**
 * Client of Google sign-in holding the context ({@link #d}) and the sign-in options ({@link #g}).
 */
public final class GoogleSignInClient {
    /** Sign-in answered inside the app by the sign-in activity. */
    private static final int IMPLEMENTATION_PLAY_SERVICES = 4;
    /** No sign-in activity is available. */
    private static final int IMPLEMENTATION_NONE = 2;

    public final Context d;
    public final Object g;
    private int implementation;

    public GoogleSignInClient(Context context, GoogleSignInOptions options) {
        this.d = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.g = options;
    }

    /**
     * Returns how sign-in is served, numbered from 1: 4 when an activity answers the sign-in
     * intent of this package, 2 when none does. The answer is worked out once and kept.
     */
    public final synchronized int a() {
        // Play services picks 4, 3 or 2 from its own availability check; this stub only asks
        // whether some activity resolves the sign-in intent, so it never gives 3.
        if (this.implementation == 0) {
            Intent intent = SignInIntents.signInIntent(this.d, (GoogleSignInOptions) this.g);
            boolean resolvable = !this.d.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
            this.implementation = resolvable ? IMPLEMENTATION_PLAY_SERVICES : IMPLEMENTATION_NONE;
        }
        return this.implementation;
    }
}
