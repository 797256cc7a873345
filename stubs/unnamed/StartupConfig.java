// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Holds the level read (and otherwise unused) before logging in the library. */
public final class StartupConfig {
    public static int level = 0;

    private StartupConfig() {}
}
