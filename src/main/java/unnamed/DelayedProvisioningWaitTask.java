/*
 * Runs a Task whose start logs the wait length and returns the future from CollectionUtils.o
 * directly. That call is given a ScheduledStep built with this task, TIMEOUT_SECONDS and the
 * executor, and nothing is chained after it. cancel is the only code here that reads
 * pendingFuture: when the field is set, cancel unprovisions it through context and clears it.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

/** Wait for TIMEOUT_SECONDS seconds for Delayed Provisioning. */
public final class DelayedProvisioningWaitTask implements Task {

  private final CallbackWrapper logger;
  public final DeviceOperations context;
  public final ScheduledExecutor executor;
  public ProvisionData pendingFuture;
  private final Dependencies stateProvider;
  public final DeviceId uiHelper;

  /**
   * 4 minutes is 240 seconds; adding 30 gives 270.
   */
  public static final long TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(4) + 30;

  public DelayedProvisioningWaitTask(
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
    if (pendingFuture != null) {
      ListenableFuture future = context.unprovisionEddystone(pendingFuture);
      // Clearing the field makes a second cancel return CompletedFuture.a instead of
      // unprovisioning the same data twice.
      pendingFuture = null;
      return future;
    }
    return CompletedFuture.a;
  }

  @Override
  public ListenableFuture start() {
    DeviceData stateAccessor = stateProvider.getDataProvider(false);

    String log = CommonUtils.concat(DelayedProvisioningWaitTask.TIMEOUT_SECONDS, "Waiting for ", " seconds");

    logger.reportSuccess(log);
    return CollectionUtils.o(
        new ScheduledStep(this, stateAccessor, 4, null),
        DelayedProvisioningWaitTask.TIMEOUT_SECONDS, TimeUnit.SECONDS, executor);
  }
}
