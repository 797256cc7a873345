// Stand-in for appcompat's ActionModeCallbackWrapper (outside library, not rebuilt here).
package unnamed;

/** An action-mode callback holder whose owner is the AppCompat delegate. */
public class CallbackHost {
    public final Object owner;

    public CallbackHost(ConnectionManager owner) {
        this.owner = owner;
    }
}
