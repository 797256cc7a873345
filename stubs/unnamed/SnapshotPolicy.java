// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Whether flag reads are forced to their defaults instead of reading the snapshot. */
public final class SnapshotPolicy {
    static volatile boolean forceDefaults;

    private SnapshotPolicy() {}

    public static boolean useDefaults() {
        return forceDefaults;
    }
}
