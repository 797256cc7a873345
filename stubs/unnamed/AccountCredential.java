// Stand-in for google-api-client-android's GoogleAccountCredential (outside library, not rebuilt here).
package unnamed;

import android.content.Context;
import java.io.IOException;

/** OAuth credential of the selected Google account for a scope string ("oauth2: ..."). */
public final class AccountCredential {
    private final Context context;
    private final String scope;
    public String accountName;

    public AccountCredential(Context context, String scope) {
        this.context = context;
        this.scope = scope;
    }

    /** A token for the scope from the sign-in stand-in (the run's account only). */
    public String getToken() throws IOException, AuthTokenException {
        if (accountName == null) {
            throw new AuthTokenException("No account selected");
        }
        // The scope does not choose the token here. GoogleAccountCredential asks GoogleAuthUtil
        // for a token for this account and scope.
        String token = SignInStandIn.token(accountName);
        if (token == null) {
            throw new AuthTokenException("No token for " + scope);
        }
        return token;
    }
}
