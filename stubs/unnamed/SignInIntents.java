// Stand-in for the Play services sign-in intent helper (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.SignInConfiguration;

/**
 * Builds the intents that start Google sign-in, and holds the sign-in logger.
 */
public final class SignInIntents {
    public static final CurveArithmetic logger = new CurveArithmetic("GoogleSignInCommon");

    private SignInIntents() {
    }

    /**
     * The intent asks for sign-in inside the calling package; its "config" extra is a bundle
     * holding the SignInConfiguration (package name and options) under "config".
     */
    public static Intent signInIntent(Context context, GoogleSignInOptions options) {
        logger.logDebug("getSignInIntent()");
        String packageName = context.getPackageName();
        Intent intent = new Intent("com.google.android.gms.auth.GOOGLE_SIGN_IN");
        // Only the package is set, so the intent resolves by its action inside the app; the Play
        // services helper also names its sign-in hub activity as the class.
        intent.setPackage(packageName);
        Bundle bundle = new Bundle();
        bundle.putParcelable("config", new SignInConfiguration(packageName, options));
        intent.putExtra("config", bundle);
        return intent;
    }
}
