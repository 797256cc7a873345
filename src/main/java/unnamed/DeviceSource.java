/*
 * Every get builds and wraps a new single-thread scheduled executor, so a caller that needs one
 * shared executor must keep the first result. The private constructor makes INSTANCE the only
 * instance.
 */
package unnamed;

import java.util.concurrent.Executors;

/**
 * The graph's binding of the tag validator's executor: one scheduled single-thread executor
 * wrapped so that its work returns ListenableFutures (scoped once per run with Factory.of).
 */
public final class DeviceSource implements Factory {
    public static final DeviceSource INSTANCE = new DeviceSource();

    private DeviceSource() {
    }

    @Override
    public ScheduledExecutor get() {
        return DeviceTypeValues.listeningService(Executors.newSingleThreadScheduledExecutor());
    }
}
