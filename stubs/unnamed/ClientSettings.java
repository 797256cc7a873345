// Stand-in for Play services' ClientSettings (outside library, not rebuilt here).
package unnamed;

/** Settings a client is built with: the package of the app that makes the calls. */
public final class ClientSettings {
    public final String realClientPackageName;

    public ClientSettings(String realClientPackageName) {
        this.realClientPackageName = realClientPackageName;
    }
}
