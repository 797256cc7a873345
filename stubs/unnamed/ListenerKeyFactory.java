// Stand-in for Play services' ListenerHolders key helper (outside library, not rebuilt here).
package unnamed;

/** Makes listener keys. */
public final class ListenerKeyFactory {
    private ListenerKeyFactory() {
    }

    public static RegistrationKey createKey(Object listener, String type) {
        ParcelReader.checkNotNull(listener, "Listener must not be null");
        ParcelReader.checkNotNull(type, "Listener type must not be null");
        ParcelReader.checkNotEmptyString(type, "Listener type must not be empty");
        return new RegistrationKey(listener, type);
    }
}
