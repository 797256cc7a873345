// Stand-in for the logger of Primes' package storage capture (outside library, not rebuilt here).
package unnamed;

/** Holds the logger of Primes' package storage capture. */
public final class StorageLogs {
    public static final ConnectionLogger logger = ConnectionLogger.forName(
            "com/google/android/libraries/performance/primes/metrics/storage/PackageStatsCapture");
}
