package unnamed;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

/**
 * Handles the sign-in result: it stores the account, or null on failure, and then applies the
 * account on the owner's scope.
 */
public final class SignInResultHandler implements ResultListener {
    public final OAuth2Helper helper;
    public final ScopeOwner owner;

    @Override
    public final void onResult(Object value) {
        Result result = (Result) value;
        GoogleSignInAccount account = null;
        try {
            // Attempt to get the result as a GoogleSignInAccount, potentially throwing SignInStatusException
            account = (GoogleSignInAccount) result.d(SignInStatusException.class);
        } catch (SignInStatusException e) {
            Log.w("OAuth2Helper", "signInResult:failed code=" + e.getStatusCode());
        }
        ScopeOwner lifecycleOwner = this.owner;
        OAuth2Helper oAuth2Helper = this.helper;
        oAuth2Helper.account = account;
        oAuth2Helper.updateAccountId();
        // Launch a coroutine within the owner's scope
        OwnerScope scope = OwnerScopes.of(lifecycleOwner);
        SectionItem section = DispatcherHolder.instance;
        CoroutineLaunchers.launch(scope, LaunchDispatchers.dispatcher, new SandboxModeCheckCoroutine(oAuth2Helper, null, 1, null), 2);
    }

    public SignInResultHandler(OAuth2Helper oAuth2Helper, ScopeOwner owner) {
        this.helper = oAuth2Helper;
        this.owner = owner;
    }
}
