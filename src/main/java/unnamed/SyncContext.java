/*
 * Serializes the updates to one stored value. Each submitAsync chains onto the previous update
 * under lock and waits for the URI future. It then applies the update to the value stored under
 * that URI and stores the update's result. Callers get each update's own future, and later updates
 * build on the one before.
 */
package unnamed;

import android.net.Uri;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * A data store handle: keeps the value stored under the store's URI (a future that ends with the
 * URI) and runs the updates of that value one after the other; the pending update is kept under
 * the lock.
 */
public final class SyncContext {
    public final ListenableFuture uri;
    public final Executor executor;
    public final Object lock = new Object();
    /** The last update, which the next one waits for. */
    public ListenableFuture pending;
    /**
     * Values keyed by Uri and guarded by this object's monitor, which is separate from lock.
     */
    private final Map values = new HashMap();

    public SyncContext(ListenableFuture uri, Executor executor) {
        this.uri = uri;
        this.executor = executor;
    }

    public final synchronized void put(Uri location, Object value) {
        values.put(location, value);
    }

    private synchronized Object get(Uri location) {
        return values.get(location);
    }

    /**
     * Runs the update on the stored value once the pending update has ended (whether it succeeded
     * or not), and stores what it gives.
     */
    public final ListenableFuture submitAsync(Function2 update, Executor executor) {
        synchronized (lock) {
            // With no earlier update, the chain starts from a completed null future.
            ListenableFuture previous = pending != null ? pending : DeviceTypeValues.immediateFuture(null);
            // The previous update's failure is swallowed so that it cannot block later updates. If
            // the uri future fails, this update and every later one fails.
            FluentFuture result = FluentFuture.from(previous)
                .catching(Throwable.class, (Callback2) error -> null, DirectExecutor.INSTANCE)
                .transformAsync(ignored -> uri, DirectExecutor.INSTANCE)
                .transformAsync(location -> update.apply(get((Uri) location)), executor)
                .transform((Callback2) value -> {
                    // uri has completed by this point, since this step runs after it. A failed
                    // update skips the store and leaves the old value.
                    put((Uri) DeviceTypeValues.getDone(uri), value);
                    return value;
                }, DirectExecutor.INSTANCE);
            // Set inside lock so that concurrent submits are ordered: the second waits on the
            // future of the first.
            pending = result;
            return result;
        }
    }
}
