// Stand-in for Play services' ListenerHolder (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/** Holds a registered listener, its key, and the executor its notifications run on. */
public final class ListenerHolder {
    private final Executor executor;
    private volatile Object listener;
    public final RegistrationKey key;

    public ListenerHolder(Executor executor, Object listener, String type) {
        this.executor = executor;
        this.listener = listener;
        this.key = new RegistrationKey(listener, type);
    }

    public RegistrationKey getKey() {
        return key;
    }

    /** Sends the notification to the listener on the holder's executor. */
    public void dispatch(Callback notifier) {
        ParcelReader.checkNotNull(notifier, "Notifier must not be null");
        executor.execute(new CallbackRunnable(this, new ResponseHolder(new PendingResponse(notifier)), 1));
    }

    /** Delivers the notification now, unless the listener was cleared. */
    public void deliver(Object notifier) {
        Object current = listener;
        // A cleared listener is skipped silently here, while Play services' holder calls the
        // notifier's failure callback instead.
        if (current != null) {
            ((Callback) notifier).accept(current);
        }
    }

    /** Drops the listener; later notifications are not delivered. */
    public void clear() {
        listener = null;
    }
}
