/*
 * Holds the sign-in state of one screen: the sign-in client, the signed-in account and its id, and
 * the host's result registry, with the host's Context held weakly. updateAccountId copies the
 * account's id into accountId and tells the listener; applyAccount hands the account to the shared
 * ApiManager. Each constructor registers the helper as a lifecycle listener of its fragment or
 * activity.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import java.lang.ref.WeakReference;

public final class OAuth2Helper implements LifecycleListener {

    public Task2 fragment;
    public GoogleSignInClient signInClient;
    public GoogleSignInAccount account;
    public String accountId;
    /**
     * Weak so the helper does not keep the host alive; applyAccount returns false once it has been
     * cleared.
     */
    public final WeakReference contextRef;
    public final OAuthController registry;
    private final AccountIdListener callback;

    /**
     * A null account clears accountId, and the listener then receives null.
     */
    public final void updateAccountId() {
        GoogleSignInAccount account = this.account;
        String accountId = null;
        if (account != null) {
            accountId = account.c;
        }
        this.accountId = accountId;
        this.callback.onAccountIdChanged(accountId);
    }

    public final boolean applyAccount() {
        Context context = (Context) this.contextRef.get();
        if (context == null) {
            return false;
        }

        ApiManager apiManager = ApiManager.getInstance();
        GoogleSignInAccount account = this.account;
        if (account == null) {
            return false;

        }
        // The result of initialize is also the result of this method; failure is logged but not
        // retried.
        boolean ret = apiManager.initialize(context, account);
        if (!ret) {
            Log.e("OAuth2Helper", "ApiUtils setAccount failed Error!");

        }
        return ret;
    }

    public OAuth2Helper(Fragment fragment, AccountIdListener callback) {
        this.contextRef = new WeakReference(fragment.t());
        this.registry = fragment.x().resultRegistry;
        this.callback = callback;
        fragment.ab.addListener(this);

    }

    public OAuth2Helper(BaseActivity activity, AccountIdListener callback) {
        this.contextRef = new WeakReference(activity);
        this.registry = activity.resultRegistry;
        this.callback = callback;
        activity.lifecycle.addListener(this);

    }
}
