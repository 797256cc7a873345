/*
 * Extends SpotValidationTask: it reports prevention as enabled for every call and, in execute,
 * chains a SpotUnprovisionStep built with this task after the base execute future on the executor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/** Unwanted Tracking Protection Task Implementation. */
public final class UnwantedTrackingProtectionTaskImpl extends SpotValidationTask {

  public static final int DEFAULT_MODE = 0;
  public final Handler handler;
  /**
   * Holds the Android Context; the DeviceOperations argument, also named context, goes to the base
   * class instead.
   */
  public final Context context;

  public UnwantedTrackingProtectionTaskImpl(
      DeviceOperations context,
      Dependencies stateProvider,
      DeviceId helper,
      DeviceId uiHelper,
      Handler handler,
      Context context2,
      ScheduledExecutor executor) {
    super(context, stateProvider, helper, uiHelper, executor);
    this.handler = handler;
    this.context = context2;
  }

  @Override
  protected boolean isPreventionEnabled() {
    return true;
  }

  @Override
  public ListenableFuture execute() {
    return FluentFuture.d(super.execute())
        .f(new SpotUnprovisionStep(this, 10), executor);
  }
}
