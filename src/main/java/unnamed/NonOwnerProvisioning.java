/*
 * Runs a chain of steps on the scheduled executor. The first step uses device data read with the
 * true flag, and a later step replaces it with data read with the false flag and commits that.
 * pendingConfig is the state cancel uses: when it is set, cancel unprovisions that config and
 * clears it; otherwise cancel returns an already completed future.
 */
package unnamed;

public final class NonOwnerProvisioning implements Task {
  public static final ByteString AB_KEY = ByteString.z("AB");
  public static final ByteString BC_KEY = ByteString.z("BC");
  /**
   * cancel acts only while this holds a config and clears it after unprovisioning.
   */
  public ProvisionData pendingConfig;
  public final DeviceOperations deviceOperations;
  /** The operations under the name the provisioning step reads. */
  public final DeviceOperations operations;
  public final Dependencies dependencies;
  public final DeviceId deviceId;
  public final DeviceId deviceId2;
  public final ScheduledExecutor executor;

  public NonOwnerProvisioning(DeviceOperations deviceOperations, Dependencies dependencies, DeviceId deviceId, DeviceId deviceId2, ScheduledExecutor executor) {
    this.deviceOperations = deviceOperations;
    this.operations = deviceOperations;
    this.dependencies = dependencies;
    this.deviceId = deviceId;
    this.deviceId2 = deviceId2;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture start() {
    Dependencies dependencies = this.dependencies;
    DeviceId deviceId = this.deviceId;
    // The data from this call, read with true, feeds both ValidatorSteps. Case 11 later reads the
    // data again with false.
    DeviceData data = dependencies.getDeviceData(true);
    FluentFuture future = FluentFuture.d(deviceId.fetch());
    ValidatorStep step = new ValidatorStep(this, data, 18);
    ScheduledExecutor executor = this.executor;
    // Order: ValidatorStep 18, then case 11 replaces the result with device data, case 12 commits
    // that data on deviceId, and ValidatorStep 19 runs last.
    FluentFuture chain = future.f(step, executor).f(new ValidationCallback2(this, 11), this.executor).f(new ValidationCallback2(deviceId, 12), this.executor).f(new ValidatorStep(this, data, 19), this.executor);
    return chain;
  }

  @Override
  public final ListenableFuture cancel() {
    ProvisionData config = this.pendingConfig;
    if (config != null) {
      ListenableFuture result = this.deviceOperations.unprovisionEddystone(this.pendingConfig);
      // Clearing stops a repeated cancel from unprovisioning twice.
      this.pendingConfig = null;
      return result;
    }
    return CompletedFuture.COMPLETED;
  }
}
