// Stand-in for Play services' GoogleApiManager client connection (outside library, not rebuilt here).
package unnamed;

/** The manager's connection of one API: the client it connects, which a sign-out disconnects. */
public final class ClientConnection {
    public final ApiClient client;

    public ClientConnection(ApiClient client) {
        this.client = client;
    }
}
