// Stand-in for Play services' ListenerHolder.ListenerKey (outside library, not rebuilt here).
package unnamed;

/** Identifies a registered listener: the listener object (by identity) and its type name. */
public final class RegistrationKey {
    private final Object listener;
    private final String type;

    public RegistrationKey(Object listener, String type) {
        this.listener = listener;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof RegistrationKey)) {
            return false;
        }
        RegistrationKey other = (RegistrationKey) obj;
        return listener == other.listener && type.equals(other.type);
    }

    @Override
    public int hashCode() {
        return System.identityHashCode(listener) * 31 + type.hashCode();
    }

    @Override
    public String toString() {
        return type + "@" + System.identityHashCode(listener);
    }
}
