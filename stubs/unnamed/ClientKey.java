// Stand-in for Play services' Api descriptor / ApiKey (outside library, not rebuilt here).
package unnamed;

import java.util.Objects;

/** Names an API and the factory that builds its service client; or, made from settings, keys a client instance. */
public final class ClientKey {
    public final String name;
    public final ClientFactory factory;
    public final Object settings;

    public ClientKey(String name, ClientFactory factory) {
        this.name = name;
        this.factory = factory;
        this.settings = null;
    }

    public ClientKey(Object settings) {
        this.name = null;
        this.factory = null;
        this.settings = settings;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        ClientKey other = (ClientKey) obj;
        return Objects.equals(name, other.name) && factory == other.factory && Objects.equals(settings, other.settings);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, factory, settings);
    }
}
