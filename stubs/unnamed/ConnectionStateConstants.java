// Stand-in for a class-initialization marker read before using Play services client classes (outside library, not rebuilt here).
package unnamed;

/** Marker read before the connection-state calls; it carries no value. */
public final class ConnectionStateConstants {
    public static final int INIT_MARKER = 0;

    private ConnectionStateConstants() {
    }
}
