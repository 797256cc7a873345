/*
 * Holder that carries a retried update's SyncContext; the reference is fixed at construction.
 */
package unnamed;

/** The context of a retried data store update: the store handle that the update runs through. */
public final class RetryContext {
    public final SyncContext syncContext;

    public RetryContext(SyncContext syncContext) {
        this.syncContext = syncContext;
    }
}
