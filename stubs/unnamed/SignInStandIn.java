// Stand-in for Google's sign-in service and its OAuth token service (hosts, not rebuilt here).
package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Signs in the one account a run names and gives its OAuth token. The account is the system
 * property {@code validator.account} (no property: sign-in is cancelled); its token is
 * {@code validator.token}, by default "token-" followed by the account name.
 */
public final class SignInStandIn {
    public static final String ACCOUNT_PROPERTY = "validator.account";
    public static final String TOKEN_PROPERTY = "validator.token";

    private SignInStandIn() {}

    /** The account of this run, or null when the run names none. */
    public static String accountName() {
        String name = System.getProperty(ACCOUNT_PROPERTY);
        return name == null || name.isEmpty() ? null : name;
    }

    /** Signs the run's account in and stores it as the last signed-in account; null when none is named. */
    public static GoogleSignInAccount signIn(Context context) {
        String name = accountName();
        if (name == null) {
            return null;
        }
        // The expiry is in seconds; dividing Long.MAX_VALUE by 1000 keeps the account unexpired
        // and stops a conversion to milliseconds from overflowing.
        GoogleSignInAccount account = new GoogleSignInAccount(name, null, name, name, null, null,
                Long.MAX_VALUE / 1000, name, new java.util.ArrayList<>(), null, null);
        SignInClientProvider.getInstance(context).saveAccount(account);
        return account;
    }

    /** The OAuth token of the account, or null when it is not the run's signed-in account. */
    public static String token(String accountName) {
        String name = accountName();
        if (name == null || !name.equals(accountName)) {
            return null;
        }
        return System.getProperty(TOKEN_PROPERTY, "token-" + name);
    }
}
