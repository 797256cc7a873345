// Stand-in for Play services' RegistrationMethods (outside library, not rebuilt here).
package unnamed;

/** A listener registration: the listener, the calls that register and unregister it, and the method key. */
public final class RegistrationRequest {
    public final ListenerHolder listener;
    public final RemoteCall registerMethod;
    public final RemoteCall unregisterMethod;
    public final int methodKey;

    public RegistrationRequest(ListenerHolder listener, RemoteCall registerMethod, RemoteCall unregisterMethod, int methodKey) {
        this.listener = listener;
        this.registerMethod = registerMethod;
        this.unregisterMethod = unregisterMethod;
        this.methodKey = methodKey;
    }
}
