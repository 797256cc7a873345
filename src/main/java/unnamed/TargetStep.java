/*
 * A contract for a step that processes a scan target into a future.
 */
package unnamed;

interface TargetStep {
    ListenableFuture processTarget(ScanFutureProvider target);
}
