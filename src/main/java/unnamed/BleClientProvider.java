/*
 * No instance is kept: every get call builds a new BleClient from whatever the registry and
 * executor providers return at that moment, and each such client looks up the adapter again in its
 * constructor.
 */
package unnamed;

/**
 * Graph provider of the tag library's BLE client, from the providers of the listener registry,
 * channel, executor, BLE config and components.
 */
public final class BleClientProvider implements DependencyProvider {
    private final DependencyProvider registryProvider;
    private final DependencyProvider executorProvider;

    public BleClientProvider(DependencyProvider registryProvider, DependencyProvider channelProvider,
            DependencyProvider executorProvider, DependencyProvider configProvider,
            DependencyProvider componentProvider, int kind, boolean[] unused) {
        this.registryProvider = registryProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final BleClient get() {
        return new BleClient((ListenerRegistry) registryProvider.get(), (ScheduledExecutor) executorProvider.get());
    }
}
