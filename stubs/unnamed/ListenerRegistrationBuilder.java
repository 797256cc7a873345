// Stand-in for Play services' RegistrationMethods.Builder (outside library, not rebuilt here).
package unnamed;

/** Collects the parts of a listener registration. */
public final class ListenerRegistrationBuilder {
    public ListenerHolder listenerHolder;
    public RemoteCall registerCall;
    public RemoteCall unregisterCall;
    public int featureId;

    public RegistrationRequest build() {
        ParcelReader.checkArgument(registerCall != null, "Must set register function");
        ParcelReader.checkArgument(unregisterCall != null, "Must set unregister function");
        ParcelReader.checkArgument(listenerHolder != null, "Must set holder");
        return new RegistrationRequest(listenerHolder, registerCall, unregisterCall, featureId);
    }
}
