/*
 * Runs a Task whose start logs the wait length, then hands CollectionUtils.o a ScheduledStep built
 * with this task and the state accessor, plus TIMEOUT_SECONDS and the executor. It chains a
 * SpotUnprovisionStep for uiHelper after that stage on the same executor. cancel returns
 * CompletedFuture.a and undoes nothing.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Wait for TIMEOUT_SECONDS seconds for Tag to automatically reset. */
public final class AutoResetWaitTask implements Task {

  private final CallbackWrapper logger;
  private final ScheduledExecutor executor;
  public final DeviceOperations context;
  private final Dependencies stateProvider;
  private final DeviceId uiHelper;

  /**
   * 5 minutes is 300 seconds; adding 20 gives 320.
   */
  public static final long TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(5) + 20;

  public AutoResetWaitTask(
      DeviceOperations context,
      Dependencies stateProvider,
      DeviceId uiHelper,
      CallbackWrapper logger,
      ScheduledExecutor executor) {
    this.context = context;
    this.stateProvider = stateProvider;
    this.uiHelper = uiHelper;
    this.logger = logger;
    this.executor = executor;
  }

  @Override
  public ListenableFuture cancel() {
    // No pending data is tracked here, so there is nothing to unprovision on cancel.
    return CompletedFuture.a;
  }

  @Override
  public ListenableFuture start() {
    DeviceData stateAccessor = stateProvider.getDataProvider(false);

    String log = CommonUtils.concat(AutoResetWaitTask.TIMEOUT_SECONDS, "Waiting for ", " seconds");
    logger.reportSuccess(log);
    // The unprovision stage is added only after the first stage, and both run through the same
    // executor.
    ListenableFuture waitTask =
        FluentFuture.d(
                CollectionUtils.o(
                    new ScheduledStep(this, stateAccessor, 3, null),
                    AutoResetWaitTask.TIMEOUT_SECONDS, TimeUnit.SECONDS, executor))
            .f(new SpotUnprovisionStep(uiHelper, 5), executor);

    return waitTask;
  }
}
