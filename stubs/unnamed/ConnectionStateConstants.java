// Stand-in for a Play services class-initialization marker of the Nearby connection-state client (outside library, not rebuilt here).
package unnamed;

/** Read before the connection-state service is used; the value carries nothing. */
public final class ConnectionStateConstants {
    public static final int INIT_MARKER = 0;

    private ConnectionStateConstants() {
    }
}
