/*
 * Holds an untyped owner that call casts according to kind.
 */
package unnamed;

/** A delayed retry of a scan, selected by kind: 7 restarts the rotation detector's scan. */
public final class ScanRetryTask implements ResultCallback {
    private final Object owner;
    private final int kind;

    public ScanRetryTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture call() {
        // Any other kind throws here before the owner is cast; with kind 7, an owner that is not a
        // RotationDetector throws ClassCastException.
        if (kind != 7) {
            throw new IllegalStateException("Unknown scan retry kind " + kind);
        }
        return ((RotationDetector) owner).startScan();
    }
}
