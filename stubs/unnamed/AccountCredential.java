// Stand-in for google-api-client-android's GoogleAccountCredential (outside library, not rebuilt here).
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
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

    /** A token for the scope from the account's authenticator (blocking; not for the main thread). */
    public String getToken() throws IOException, AuthTokenException {
        if (accountName == null) {
            throw new AuthTokenException("No account selected");
        }
        try {
            String token = AccountManager.get(context)
                    .blockingGetAuthToken(new Account(accountName, "com.google"), scope, true);
            if (token == null) {
                throw new AuthTokenException("No token for " + scope);
            }
            return token;
        } catch (AuthenticatorException | OperationCanceledException e) {
            AuthTokenException failure = new AuthTokenException(String.valueOf(e.getMessage()));
            failure.initCause(e);
            throw failure;
        }
    }
}
