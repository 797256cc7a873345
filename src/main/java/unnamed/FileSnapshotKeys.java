/*
 * Wraps a ScanFutureProvider and chains its futures: ring first, then optionally read the state or
 * stop. Every chain step runs on DirectExecutor, so each next request goes out on the thread that
 * completed the previous future.
 */
package unnamed;

/**
 * The connected tag's ringing client as the capability checks use it: rings all components for a
 * number of seconds or one component for the configured time, and reads the ringing state back,
 * through the tag's ringer (a ScanFutureProvider such as FastPairConstantsC).
 */
public final class FileSnapshotKeys {
    private final ScanFutureProvider ringer;
    private final int componentRingMillis;

    public FileSnapshotKeys(ScanFutureProvider ringer, int componentRingMillis) {
        this.ringer = ringer;
        this.componentRingMillis = componentRingMillis;
    }

    /**
     * The ringing session of a connected tag, its requests authenticated with the account key;
     * one component rings for the config's accessory ringing time.
     */
    public FileSnapshotKeys(RingingDevice device, ByteString accountKey, Object config, BleClient client,
            ScheduledExecutor executor) {
        // The account key becomes the ring key, so FastPairConstantsC authenticates requests with
        // it and checks the tag's answers. config must be a BleConfig or the casts throw, and its
        // ringing time is narrowed to int.
        this(new FastPairConstantsC(executor, new DeviceId(executor), (BleConfig) config, device,
                new RingingConfig(OptionalValue.of(accountKey), AbsentValue.INSTANCE)),
            (int) ((BleConfig) config).accessoryRingingTimeoutMillis());
    }

    /** Rings every component for the seconds; completes with null (Void) when the ringing started. */
    public ListenableFuture ringForSeconds(int seconds) {
        // Seconds become ms here and deciseconds in the ringer: 10 seconds gives 10000 ms, sent as
        // 100. The ringing time the tag reports is dropped.
        return FluentFuture.from(ringer.scanWithType(seconds * 1000, DeviceComponent.DEVICE_COMPONENT_UNSPECIFIED))
            .transform((Callback2) started -> null, DirectExecutor.INSTANCE);
    }

    /** Rings the one component for the configured time; completes when the ringing started. */
    public ListenableFuture ringComponent(DeviceComponent component) {
        return ringer.scanWithType(componentRingMillis, component);
    }

    /** Rings the one component, then completes with the tag's ringing state. */
    public ListenableFuture requestComponent(DeviceComponent component) {
        return FluentFuture.from(ringComponent(component))
            .transformAsync(started -> ringer.getFirstFuture(), DirectExecutor.INSTANCE);
    }

    /** Rings every component for the seconds and stops it again; completes with null (Void). */
    public ListenableFuture requestValue(int seconds) {
        return FluentFuture.from(ringForSeconds(seconds))
            .transformAsync(started -> ringer.getSecondFuture(), DirectExecutor.INSTANCE)
            .transform((Callback2) stopped -> null, DirectExecutor.INSTANCE);
    }
}
