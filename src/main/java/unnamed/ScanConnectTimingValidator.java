/*
 * Runs one scan-and-connect timing pass, SpotUnprovisionStep 4, after the base start. That pass
 * sits between two deviceId.execute calls made through step 3, all on the task executor.
 */
package unnamed;

/**
 * Task for running timing test
 */
public final class ScanConnectTimingValidator extends SpotValidationTask {

  public ScanConnectTimingValidator(DeviceOperations operations, Dependencies dependencies,
      DeviceId deviceId, DeviceId secondaryDeviceId, ScheduledExecutor executor) {
    super(operations, dependencies, deviceId, secondaryDeviceId, executor);
  }

  @Override
  public final ListenableFuture start() {
    return FluentFuture.from(super.start())
        .transform(new SpotUnprovisionStep(this.deviceId, 3), executor)
        .transform(new SpotUnprovisionStep(this, 4), executor)
        .transform(new SpotUnprovisionStep(this.deviceId, 3), executor);
  }
}
