// Stand-in for the Play services GoogleSignInResult (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Status;

/**
 * The outcome of a Google sign-in: the status and, on success, the signed-in account.
 */
public final class SignInResult implements Result {
    public final GoogleSignInAccount account;
    public final Status status;

    public SignInResult(GoogleSignInAccount account, Status status) {
        this.account = account;
        this.status = status;
    }
}
