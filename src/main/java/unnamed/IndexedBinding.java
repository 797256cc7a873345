/*
 * Each get returns the value fixed for its kind; kind 5 gives the shared BleConfig.DEFAULT.
 */
package unnamed;

/**
 * Stateless graph binding of the tag library's configuration, chosen by kind: kind 5 gives the
 * BLE timing settings. The holders of the other kinds (6 to 13) declare them but nothing reads
 * their values.
 */
public final class IndexedBinding implements Factory {
    private final int kind;

    public IndexedBinding(int kind) {
        this.kind = kind;
    }

    @Override
    public Object get() {
        switch (kind) {
            case 5:
                return BleConfig.DEFAULT;
            default:
                // Any other kind is a wiring error and fails with an AssertionError that carries
                // the kind.
                throw new AssertionError(kind);
        }
    }
}
