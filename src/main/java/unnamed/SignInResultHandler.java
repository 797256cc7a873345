/*
 * Receives the sign-in activity result, stores the account in the helper (null on failure) and
 * notifies its listener through updateAccountId. It then launches the index-1 coroutine with the
 * IO dispatcher in the owner's scope to apply the account.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class SignInResultHandler implements ActivityResultCallback {
    public final OAuth2Helper helper;
    public final LifecycleOwner owner;

    @Override
    public final void onResult(Object value) {
        ResultTask result = (ResultTask) value;
        GoogleSignInAccount account = null;
        try {
            // Attempt to get the result as a GoogleSignInAccount, potentially throwing SignInStatusException
            account = (GoogleSignInAccount) result.d(StatusException.class);
        } catch (StatusException e) {
            // A failed result leaves account null, so the helper is cleared and its listener gets
            // null instead of keeping an earlier account.
            Log.w("OAuth2Helper", "signInResult:failed code=" + e.getStatusCode());
        }
        LifecycleOwner lifecycleOwner = this.owner;
        OAuth2Helper oAuth2Helper = this.helper;
        oAuth2Helper.account = account;
        oAuth2Helper.updateAccountId();
        // Launch a coroutine within the owner's scope
        OwnerScope scope = OwnerScopes.of(lifecycleOwner);
        SectionItem section = DispatcherProvider.defaultDispatcher;
        // The coroutine starts even when account is null; applyAccount then returns false and
        // nothing is applied.
        fhs.h(scope, IoDispatcher.instance, new SandboxModeCheckCoroutine(oAuth2Helper, null, 1, null), 2);
    }

    public SignInResultHandler(OAuth2Helper oAuth2Helper, LifecycleOwner owner) {
        this.helper = oAuth2Helper;
        this.owner = owner;
    }
}
