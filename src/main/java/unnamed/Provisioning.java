/*
 * Runs a provisioning chain. It fetches through the session DeviceId, hands the device data to a
 * ValidatorStep, passes the outcome through an ActionFunction and ends with a commit on the same
 * DeviceId. cancel unprovisions pendingConfig when it is set and clears it; otherwise it returns a
 * completed future.
 */
package unnamed;

public final class Provisioning implements Task {
  public static final ByteString AB_KEY = ByteString.z("AB");
  public ProvisionData pendingConfig;
  public final DeviceOperations configStore;
  private final Dependencies deviceFlow;
  private final DeviceId sessionFlow;
  public final DeviceId deviceStore;
  private final ScheduledExecutor executor;

  public Provisioning(DeviceOperations deviceOperations, Dependencies dependencies, DeviceId deviceId, DeviceId deviceId2, ScheduledExecutor executor) {
    this.configStore = deviceOperations;
    this.deviceFlow = dependencies;
    this.sessionFlow = deviceId;
    this.deviceStore = deviceId2;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture start() {
    DeviceId deviceId;
    DeviceData data = this.deviceFlow.getDeviceData(false);
    // The inline assignment keeps deviceId for the final commit step.
    FluentFuture future = FluentFuture.d((deviceId = this.sessionFlow).fetch());
    ValidatorStep step = new ValidatorStep(this, data, 20);
    ScheduledExecutor executor = this.executor;
    // Only the ActionFunction added with e runs on DirectExecutor, in the thread that completes
    // the step before it. The other steps use the scheduled executor.
    return future.f(step, executor).e(new ActionFunction(this, 6), DirectExecutor.INSTANCE).f(new ValidationCallback2(deviceId, 13), executor);
  }

  @Override
  public final ListenableFuture cancel() {
    ProvisionData config = this.pendingConfig;
    if (config != null) {
      ListenableFuture result = this.configStore.unprovisionEddystone(this.pendingConfig);
      this.pendingConfig = null;
      return result;
    }
    return CompletedFuture.COMPLETED;
  }
}
