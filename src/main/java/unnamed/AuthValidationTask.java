/*
 * Runs an authentication check against a tag. start builds a ProvisionData from the stored account
 * key, caches it, and chains asynchronous steps on the scheduled executor, each step fed the
 * previous step's result. The cached config is state that checkWithFilter, verifyComponents and
 * the ValidationCallback2 steps read, so start must run before them. verifyComponents compares the
 * components the device reports with the config's trackable components. cancel unprovisions the
 * cached config at most once and then clears it.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AuthValidationTask implements Task {
  public static final ByteString AB_KEY = ByteString.z("AB");
  public ProvisionData cachedConfig;
  /** The provisioned config under the name the shared steps read (set and cleared with cachedConfig). */
  public ProvisionData provisionData;
  /**
   * Same object as validator, so either name reaches the same operations.
   */
  public final DeviceOperations configStore;
  private final Dependencies taskLoader;
  public final DeviceId sessionFlow;
  /** The operations and the session helper under the names the shared steps use. */
  public final DeviceOperations validator;
  public final DeviceId sessionHelper;
  public final DeviceId retryFlow;
  public final Handler handler;
  public final Context context;
  public final CallbackWrapper deviceStatus;
  public final ScheduledExecutor executor;

  public AuthValidationTask(DeviceOperations deviceOperations, Dependencies dependencies, DeviceId deviceId, DeviceId deviceId2, Handler handler, CallbackWrapper deviceStatusStore, Context context, ScheduledExecutor executor) {
    this.configStore = deviceOperations;
    this.taskLoader = dependencies;
    this.sessionFlow = deviceId;
    this.validator = deviceOperations;
    this.sessionHelper = deviceId;
    this.retryFlow = deviceId2;
    this.handler = handler;
    this.context = context;
    this.deviceStatus = deviceStatusStore;
    this.executor = executor;
  }

  @Override
  public final ListenableFuture start() {
    DeviceData data = this.taskLoader.getDeviceData(false);
    ByteString accountKey = data.accountKey;
    ProvisionDataBuilder builder = ProvisionData.builder();
    builder.accountKey = accountKey;
    // Only the account key varies. Every other field is a constant: clock offset 0, encryption
    // scheme 1 and unspecified trackable components, which is what verifyComponents later compares
    // against.
    builder.setEik(ByteString.d);
    builder.setClockOffsetSeconds(0l);
    builder.setDeviceEncryptionScheme(1);
    builder.setTrackableComponents(ComponentConfig2.UNSPECIFIED_TRACKABLE_COMPONENTS);
    this.cachedConfig = builder.build();
    this.provisionData = this.cachedConfig;
    DeviceId deviceId = this.sessionFlow;
    FluentFuture future = FluentFuture.d(deviceId.fetch());
    ValidationCallback2 callback = new ValidationCallback2(this, 5);
    ScheduledExecutor executor = this.executor;
    // The first step, ValidationCallback2 case 5, reads cachedConfig, so both fields must be set
    // above before this chain runs. Each later f step runs on the scheduled executor once the
    // previous future completes.
    FluentFuture chain = future.f(callback, executor).f(new ValidationCallback(deviceId, 17), executor).f(new ValidatorStep(this, data, 15, null), executor).f(new ValidationCallback(deviceId, 17), executor).f(new ValidationCallback(this, 18), executor).f(new ValidationCallback(deviceId, 17), executor);
    return chain;
  }

  public final FluentFuture checkWithFilter(ComponentFilter componentFilter, int attemptNumber) {
    // Reads cachedConfig when called, so after a cancel this passes null to the operations.
    FluentFuture future = FluentFuture.d(this.configStore.validateReadBeaconParametersAuth(this.cachedConfig, componentFilter));
    DeviceId deviceId = this.sessionFlow;
    return future.f(new ValidationCallback(deviceId, 17), this.executor).f(new ValidatorStep(this, componentFilter, 16), this.executor).f(new ValidationCallback(deviceId, 17), this.executor).f(new StateCheckMapper(this, componentFilter, attemptNumber, 3), this.executor);
  }

  /** checkWithFilter under the name the componentless step calls. */
  public final FluentFuture validateComponents(ComponentFilter componentFilter, int attemptNumber) {
    return checkWithFilter(componentFilter, attemptNumber);
  }

  public final ListenableFuture verifyComponents(int attemptNumber) {
    FluentFuture future = FluentFuture.d(this.configStore.findAvailableComponents(this.cachedConfig));
    ValidationCallback2 callback = new ValidationCallback2(this, 1);
    ScheduledExecutor executor = this.executor;
    // The found components go first through ValidationCallback2 case 1, which fails the future on
    // a mismatch, and then through RetryFunction with this attempt number.
    return future.f(callback, executor).f(new RetryFunction(this, attemptNumber, 2), executor);
  }

  @Override
  public final ListenableFuture cancel() {
    ProvisionData config = this.cachedConfig;
    // Unprovisioning is skipped when no config is cached or when its eik's F() check is true. In
    // either case a completed future is returned.
    if (config != null && !config.eik.F()) {
      ListenableFuture result = this.configStore.unprovisionEddystone(this.cachedConfig);
      // Clearing both fields makes a second cancel return the completed future instead of
      // unprovisioning again.
      this.cachedConfig = null;
      this.provisionData = null;
      return result;
    }
    return CompletedFuture.COMPLETED;
  }
}
