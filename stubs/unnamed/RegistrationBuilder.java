// Stand-in for Play services' RegistrationMethods.Builder (outside library, not rebuilt here).
package unnamed;

/** Collects the parts of a listener registration. */
public final class RegistrationBuilder {
    public ListenerHolder listenerHandle;
    public RemoteCall registerMethod;
    public RemoteCall unregisterMethod;
    public int methodKey;

    public RegistrationRequest build() {
        ParcelReader.checkArgument(registerMethod != null, "Must set register function");
        ParcelReader.checkArgument(unregisterMethod != null, "Must set unregister function");
        ParcelReader.checkArgument(listenerHandle != null, "Must set holder");
        return new RegistrationRequest(listenerHandle, registerMethod, unregisterMethod, methodKey);
    }
}
