// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Result of reading the shared snapshot file: the snapshot (null when none) and the read status. */
public final class ReadResult {
    public final SharedSnapshot shared;
    public final ConnectionConfig status;

    public ReadResult(SharedSnapshot shared, ConnectionConfig status) {
        this.shared = shared;
        this.status = status;
    }
}
