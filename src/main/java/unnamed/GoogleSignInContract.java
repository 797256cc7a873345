/*
 * Builds the sign-in intent and turns the data it returns into a task. createIntent reads the
 * helper's sign-in client and picks one of three intent variants from the client's a() value.
 * parseResult maps the returned extras to a completed task holding the account, or to a failed
 * task built from the status. If the helper's signInClient is null, throwUninitialized is called
 * with its name before the client is used.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Status;

public final class GoogleSignInContract extends ResultContract {
    final OAuth2Helper helper;

    public GoogleSignInContract(OAuth2Helper oAuth2Helper) {
        super();

        this.helper = oAuth2Helper;
    }

    // Parse the sign-in task result from the given intent data
    @Override
    public final Object parseResult(int i, Intent data) {
        // A non-null account always yields Status.a_2, whatever the status extra says; without an
        // account the status extra is used, falling back to Status.c when it is absent or when
        // there is no data at all.
        SignInResult signInResult;
        CurveArithmetic logger = SignInIntents.logger;
        if (data == null) {
            signInResult = new SignInResult(null, Status.c);

        } else {
            Status status = (Status) data.getParcelableExtra("googleSignInStatus");
            GoogleSignInAccount account = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
            if (account != null) {
                signInResult = new SignInResult(account, Status.a_2);

            } else {
                if (status == null) {
                    status = Status.c;
                }
                signInResult = new SignInResult(null, status);
            }

        }
        // A completed task needs both a status whose a() is true and a non-null account; every
        // other case becomes a failed task carrying the exception built from the status.
        Status status = signInResult.status;
        if (status.a()) {
            GoogleSignInAccount account = signInResult.account;
            if (account != null) {
                return ClientFactory.completedTask(account);

            }
        }
        return ClientFactory.failedTask(StatusExceptions.fromStatus(status));
    }

    @Override
    public final Intent createIntent(Object o) {
        GoogleSignInClient client = this.helper.signInClient;
        if (client == null) {
            AddressUtils.throwUninitialized("googleSignInClient");
            client = null;
        }
        int optionsType = client.a();
        // a() is read as one-based, so case 2 means a() returned 3 and case 3 means 4: the first
        // gives the fallback intent with the APPAUTH action, the second the plain intent, and any
        // other value the NO_IMPL action.
        switch (optionsType - 1) {
            case 2:
                GoogleSignInOptions options = (GoogleSignInOptions) client.g;
                SignInIntents.logger.logDebug("getFallbackSignInIntent()");
                Intent intent2 = SignInIntents.signInIntent(client.d, options);
                intent2.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                return intent2;
            case 3:
                return SignInIntents.signInIntent(client.d, (GoogleSignInOptions) client.g);
            default:
                GoogleSignInOptions option = (GoogleSignInOptions) client.g;
                SignInIntents.logger.logDebug("getNoImplementationSignInIntent()");
                Intent intent = SignInIntents.signInIntent(client.d, option);
                intent.setAction("com.google.android.gms.auth.NO_IMPL");
                return intent;
        }
    }
}
