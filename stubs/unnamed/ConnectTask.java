// Stand-in for Play services' BaseGmsClient callback proxy (outside library, not rebuilt here).
package unnamed;

/** A result for a client that is delivered once, on run, unless it was cancelled first. */
public abstract class ConnectTask implements Runnable {
    private final ConnectClient client;
    private Boolean listener;

    protected ConnectTask(ConnectClient client, boolean listener) {
        this.client = client;
        this.listener = listener;
    }

    protected abstract void deliverResult();

    @Override
    public final void run() {
        Boolean deliver;
        synchronized (this) {
            deliver = listener;
            listener = null;
        }
        // Play services' proxy then unregisters from its client; this stub does not.
        if (deliver != null && deliver) {
            deliverResult();
        }
    }

    /** Drops the result without delivering it. */
    public final synchronized void cancel() {
        listener = null;
    }
}
