// Stand-in for the Play services SignInCoordinator state (outside library, not rebuilt here).
package unnamed;

import com.google.android.gms.common.ConnectionResult;

import java.util.Set;

/**
 * State of a sign-in started for an API connection: who is told the outcome, who is finished
 * afterwards, and the scopes that were asked for.
 */
public final class SignInHolder {

    /** Receives the outcome of the sign-in for one API connection. */
    public abstract static class Dispatcher {
        /** The account accessor to connect with, set before {@link #startSignIn()}. */
        public Object accountInfo;
        /** The scopes to connect with, set before {@link #startSignIn()}. */
        public Set scopes;

        public abstract void reportFailure(ConnectionResult result);

        public abstract void startSignIn();
    }

    /** Ends the sign-in once its outcome was dispatched. */
    public interface Helper {
        void finish();
    }

    public final Dispatcher dispatcher;
    public final Helper helper;
    public final Set scopes;

    public SignInHolder(Dispatcher dispatcher, Helper helper, Set scopes) {
        this.dispatcher = dispatcher;
        this.helper = helper;
        this.scopes = scopes;
    }
}
