/*
 * Runs unprovisioning as one chain. start begins from uiHelper.prepare() and then adds a
 * ComponentStepCallback holding this task and the state accessor. After that come
 * SpotUnprovisionStep stages for uiHelper, context and uiHelper again, each on the executor.
 * cancel returns CompletedFuture.a and undoes nothing.
 */
package unnamed;

/** Unprovision Task Implementation. */
final class UnprovisioningTaskImpl implements Task {

  public final DeviceOperations context;
  private final Dependencies stateProvider;
  public final DeviceId helper;
  private final DeviceId uiHelper;
  private final ScheduledExecutor executor;

  public static final ByteString EMPTY = ByteString.z("");

  public UnprovisioningTaskImpl(
      DeviceOperations context,
      Dependencies stateProvider,
      DeviceId uiHelper,
      DeviceId helper,
      ScheduledExecutor executor) {
    this.context = context;
    this.stateProvider = stateProvider;
    this.uiHelper = uiHelper;
    this.helper = helper;
    this.executor = executor;
  }

  @Override
  public ListenableFuture cancel() {
    return CompletedFuture.a;
  }

  @Override
  public ListenableFuture start() {
    DeviceData stateAccessor = stateProvider.getDataProvider(false);

    // Each stage is added after the one before, so moving a line changes the order in which the
    // targets reach the chain.
    ListenableFuture unprovisionTask =
        FluentFuture.d(uiHelper.prepare())
            .f(new ComponentStepCallback(this, stateAccessor, 12), executor)
            .f(new SpotUnprovisionStep(uiHelper, 7), executor)
            .f(new SpotUnprovisionStep(context, 8), executor)
            .f(new SpotUnprovisionStep(uiHelper, 9), executor);

    return unprovisionTask;
  }
}
