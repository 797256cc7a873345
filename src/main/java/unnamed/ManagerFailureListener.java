/*
 * On any failure it logs a warning under the ValidatorConMgr tag with the exception's stack trace.
 * It then sends callback event 10 to the manager's state listener.
 */
package unnamed;

import android.util.Log;

/**
 * Failure listener shared by the connection manager's Nearby calls: reports the failed call to the
 * manager's state listener as callback event 10.
 */
public final class ManagerFailureListener implements FailureListener {
    private final ValidatorConnectionManager manager;
    private final int kind;

    public ManagerFailureListener(ValidatorConnectionManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception failure) {
        Log.w("ValidatorConMgr", "Nearby call failed", failure);
        // The event carries null, so the listener learns only that a call failed, not which one or
        // why.
        manager.stateListener.sendCallbackMessage(10, null);
    }
}
