// Stand-in for the logger of Primes' DeferrableExecutor (outside library, not rebuilt here).
package unnamed;

/** Holds the logger of Primes' DeferrableExecutor. */
public final class AosEventLogger {
    public static final ConnectionLogger logger = ConnectionLogger.forName(
            "com/google/android/libraries/performance/primes/DeferrableExecutor");

    private AosEventLogger() {
    }
}
