/*
 * Bridges callback APIs into futures. apply receives the completer of a new future, hands it to
 * the owner chosen by kind, and returns a text naming the operation. get builds such a future for
 * a RingSession and stores it as the session's pending future.
 */
package unnamed;

/**
 * Callback-to-future resolvers of the tag library's connections, picked by kind: 1 makes the
 * completer the pending answer of an AccessoryNonOwnerClient request, 3 starts the service
 * discovery of a RingingDevice whose link just came up.
 */
public final class ConnectAction implements Callback1, ValueSupplier {
    private final Object owner;
    private final int kind;

    public ConnectAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kind 6: the future of a RingSession that completes with the reason its tag stopped ringing;
     * it becomes the session's pending future.
     */
    @Override
    public Object get() {
        RingSession session = (RingSession) owner;
        session.pending = FutureAdapter.toFuture(this);
        return session.pending;
    }

    @Override
    public Object apply(Request completer) {
        switch (kind) {
            case 6: {
                RingSession session = (RingSession) owner;
                session.callback = completer::set;
                return "RingSession ringing end";
            }
            case 1: {
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                // The completer is stored under the client's lock, the same lock the notification
                // handler in ContextMapper reads it under, so the two never race on stateCallback.
                synchronized (client.lock) {
                    client.stateCallback = completer;
                }
                return "AccessoryNonOwnerClient request";
            }
            default: {
                RingingDevice device = (RingingDevice) owner;
                // Every kind other than 6 and 1 lands here and casts owner to RingingDevice, so an
                // owner of another type throws ClassCastException.
                device.startDiscovery(completer);
                return "discoverServices";
            }
        }
    }
}
