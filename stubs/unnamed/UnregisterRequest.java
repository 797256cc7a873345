// Stand-in for Play services' GoogleApiManager unregister-listener request (outside library, not rebuilt here).
package unnamed;

/** Asks the manager to unregister a listener and to end the source with whether it was registered. */
public final class UnregisterRequest {
    public final RegistrationKey key;
    public final Animator2 source;

    public UnregisterRequest(RegistrationKey key, Animator2 source) {
        this.key = key;
        this.source = source;
    }
}
