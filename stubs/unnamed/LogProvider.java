// Stand-in for the logger of Primes' application-exit metric service (outside library, not rebuilt here).
package unnamed;

/** Holds the logger of Primes' application-exit metric service. */
public final class LogProvider {
    public static final ConnectionLogger logger = ConnectionLogger.forName(
            "com/google/android/libraries/performance/primes/metrics/crash/applicationexit/ApplicationExitMetricServiceImpl");
}
