/*
 * Supplies a new DeviceId on each get, built around the executor that the wrapped provider
 * returns.
 */
package unnamed;

/** Provides the pacing helper of the tag's ringing operations, on the graph's executor. */
public final class RingingDeviceInfo implements DependencyProvider {
    private final DependencyProvider executorProvider;

    public RingingDeviceInfo(DependencyProvider executorProvider) {
        this.executorProvider = executorProvider;
    }

    @Override
    public final DeviceId get() {
        // Throws ClassCastException unless the provider yields a ScheduledExecutor.
        return new DeviceId((ScheduledExecutor) executorProvider.get());
    }
}
