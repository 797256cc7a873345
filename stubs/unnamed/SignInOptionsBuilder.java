// Stand-in for the Play services GoogleSignInOptions.Builder (outside library, not rebuilt here).
package unnamed;

import android.accounts.Account;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.internal.GoogleSignInOptionsExtensionParcelable;
import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Builds GoogleSignInOptions starting from a copy of existing options; scopes are collected in a set.
 */
public final class SignInOptionsBuilder {
    public final Set<Scope> scopes;
    private final Account account;
    private final boolean idTokenRequested;
    private final boolean serverAuthCodeRequested;
    private final boolean forceCodeForRefreshToken;
    private final String serverClientId;
    private final String hostedDomain;
    private final Map<Integer, GoogleSignInOptionsExtensionParcelable> extensions;
    private final String logSessionId;

    public SignInOptionsBuilder(GoogleSignInOptions options) {
        this.scopes = new HashSet<>(options.scopes);
        this.account = options.account;
        this.idTokenRequested = options.idTokenRequested;
        this.serverAuthCodeRequested = options.serverAuthCodeRequested;
        this.forceCodeForRefreshToken = options.forceCodeForRefreshToken;
        this.serverClientId = options.serverClientId;
        this.hostedDomain = options.hostedDomain;
        this.extensions = new HashMap<>(options.extensions);
        this.logSessionId = options.logSessionId;
    }

    /** Adds a scope the sign-in must grant. */
    public SignInOptionsBuilder requestScope(Scope scope) {
        this.scopes.add(scope);
        return this;
    }

    public GoogleSignInOptions build() {
        // Scopes pass through as collected: unlike the Play services builder, this build neither
        // drops the games-lite scope beside full games nor adds openid when an ID token is asked
        // for.
        return new GoogleSignInOptions(3, new ArrayList<>(this.scopes), this.account, this.idTokenRequested, this.serverAuthCodeRequested, this.forceCodeForRefreshToken, this.serverClientId, this.hostedDomain, this.extensions, this.logSessionId);
    }
}
