/*
 * Serves one tag-library binding by kind. For kind 4, get constructs an
 * AdvertisedBeaconStateDecryptorImpl.
 */
package unnamed;

/**
 * A provider of the tag library's graph chosen by kind; kind 4 gives the decryptor of the beacon
 * state that tags advertise (shared, so its cache of flag masks is too).
 */
public final class SizedPool implements DependencyProvider {
    private final int kind;

    public SizedPool(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        if (kind == 4) {
            return new AdvertisedBeaconStateDecryptorImpl();
        }
        // Reached for every kind but 4, so each new kind needs its own branch above this throw.
        throw new IllegalStateException("No binding of kind " + kind);
    }
}
