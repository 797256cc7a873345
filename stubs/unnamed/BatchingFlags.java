// Stand-in for the phenotype flags of Play services log-event batching (outside library, not rebuilt here).
package unnamed;

import android.content.Context;

/** Limits of the client-side batching of log events; these are the defaults that apply when no flag overrides them. */
public final class BatchingFlags {
    public static final BatchingFlags instance = new BatchingFlags();

    private final Limits limits = new Limits();

    private BatchingFlags() {
    }

    public Limits limits() {
        return limits;
    }

    /** Most entries the backlog holds. */
    public static long getMaxBacklogSize(Context context) {
        return 100;
    }

    /** Most entries in one batch. */
    public static long getMaxBatchItems(Context context) {
        return 20;
    }

    /** Per-entry and per-batch limits. */
    public static final class Limits {
        /** Times an entry may be put back after a failed send. */
        public long getMaxRetries(Context context) {
            return 3;
        }

        /** Size from which an entry counts as oversized. */
        public long getOversizedEntryBytes(Context context) {
            return 100_000;
        }

        /** Most bytes in one batch. */
        public long getMaxBatchBytes(Context context) {
            return 500_000;
        }
    }
}
