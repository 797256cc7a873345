// Stand-in for Flogger's default logging settings (metadata of a context provider) (outside library, not rebuilt here).
package unnamed;

/** Logging settings of a backend; DEFAULT forces nothing and adds no metadata. */
public final class Settings {
    public static final Settings DEFAULT = new Settings();

    private Settings() {}
}
