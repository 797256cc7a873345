// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Names of the battery-metric enablement values. */
public final class EnablementNames {
    private EnablementNames() {}

    public static String nameOf(int enablement) {
        switch (enablement) {
            case 1:
                return "DEFAULT";
            case 2:
                return "ENABLED";
            case 3:
                return "DISABLED";
            default:
                return "null";
        }
    }
}
