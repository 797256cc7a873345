/*
 * Holds three providers typed as Object, so users must cast them, and builds nothing itself; each
 * field is set once in the constructor and exposed publicly.
 */
package unnamed;

/**
 * Makes the ringing sessions of connected tags (FileSnapshotKeys): holds the providers of the BLE
 * config, the BLE client and the executor that each session is built with.
 */
public final class RingingSessionFactory {
    public final Object configProvider;
    public final Object serviceProvider;
    public final Object executorProvider;

    public RingingSessionFactory(Object configProvider, Object serviceProvider, Object executorProvider) {
        this.configProvider = configProvider;
        this.serviceProvider = serviceProvider;
        this.executorProvider = executorProvider;
    }
}
