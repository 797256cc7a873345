package unnamed;

/**
 * Base class for SPOT tests.
 */
public class SpotValidationTask implements Task {

  public static final ByteString MARKER_AB = ByteString.copyFromUtf8("AB");
  /** The marker of the account key the tests provision with. */
  public static final ByteString DEFAULT_ACCOUNT_KEY = MARKER_AB;

  protected final Dependencies dependencies;
  public final ScheduledExecutor executor;
  public final DeviceId deviceId;
  /** The same pacing helper as deviceId, under the name the operations use. */
  public final DeviceId sessionHelper;
  public final DeviceOperations operations;
  /** The operations under the name the operation steps use. */
  public final DeviceOperations validator;
  /** The test key source, under the name the provisioning steps resolve keys from. */
  public final DeviceId keyOverrides;
  public ProvisionData provisionData;
  public final DeviceId secondaryDeviceId;

  public SpotValidationTask(DeviceOperations operations,
      Dependencies dependencies, DeviceId deviceId, DeviceId secondaryDeviceId,
      ScheduledExecutor executor) {
    this.operations = operations;
    this.validator = operations;
    this.keyOverrides = secondaryDeviceId;
    this.dependencies = dependencies;
    this.deviceId = deviceId;
    this.sessionHelper = deviceId;
    this.secondaryDeviceId = secondaryDeviceId;
    this.executor = executor;
  }

  protected boolean requiresPairing() {
    return isDocked();
  }

  /** The names the tests use for requiresPairing. */
  protected boolean isDocked() {
    return isPreventionEnabled();
  }

  protected boolean isPreventionEnabled() {
    return false;
  }

  @Override
  public ListenableFuture start() {
    return startTest();
  }

  /** The names the tests extend the start under: each calls its super version first. */
  public ListenableFuture startTest() {
    return execute();
  }

  public ListenableFuture execute() {
    return run();
  }

  public ListenableFuture run() {
    return runPrimaryValidation();
  }

  public ListenableFuture runPrimaryValidation() {
    // Subclasses choose pairing through requiresPairing; only EIK rotation returns true.
    final DeviceData deviceData = dependencies.deviceDataFor(requiresPairing());
    return FluentFuture.from(deviceId.readyFuture())
        .transform(new ComponentStepCallback(this, deviceData, 11), executor)
        .transform(new ActionFunction(this, 10), DirectExecutor.INSTANCE);
  }

  @Override
  public final ListenableFuture cancel() {
    // provisionData is cleared so a second cancel does not unprovision again; with no provisioning
    // it returns an already completed future.
    ProvisionData provisionData = this.provisionData;
    if (provisionData != null) {
      ListenableFuture result = operations.unprovisionEddystone(provisionData);
      this.provisionData = null;
      return result;
    } else {
      return CompletedFuture.EMPTY;
    }
  }

}
