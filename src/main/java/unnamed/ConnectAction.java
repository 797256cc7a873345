package unnamed;

/**
 * Callback-to-future resolvers of the tag library's connections, picked by kind: 1 makes the
 * completer the pending answer of an AccessoryNonOwnerClient request, 3 starts the service
 * discovery of a RingingDevice whose link just came up.
 */
public final class ConnectAction implements Callback1 {
    private final Object owner;
    private final int kind;

    public ConnectAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object apply(Request completer) {
        switch (kind) {
            case 1: {
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                synchronized (client.lock) {
                    client.stateCallback = completer;
                }
                return "AccessoryNonOwnerClient request";
            }
            default: {
                RingingDevice device = (RingingDevice) owner;
                device.startDiscovery(completer);
                return "discoverServices";
            }
        }
    }
}
