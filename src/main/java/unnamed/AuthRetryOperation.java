/*
 * Runs the authentication retry check through future chains on the inherited executor.
 * runPrimaryValidation appends ValidationCallback kind 15. validateWhen logs which case it checks,
 * finds the component sets, verifies them against the trackable components (kind 16) and then
 * validates each set in turn (kind 9).
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AuthRetryOperation extends SpotValidationTask {
  public static final int DEFAULT_FLAG;
  public final Handler handler;
  public final CallbackWrapper callback;
  public final Context context;

  static {
    DEFAULT_FLAG = 0;
  }

  public AuthRetryOperation(DeviceOperations validator, Dependencies taskHelper, DeviceId sessionHelper, DeviceId extraSessionHelper, Handler handler, CallbackWrapper callbackWrapper, Context context, ScheduledExecutor executor) {
    super(validator, taskHelper, sessionHelper, extraSessionHelper, executor);
    this.handler = handler;
    this.callback = callbackWrapper;
    this.context = context;
  }

  /**
   * i only shapes the log text through describeWhen; kinds 10 and 8 call this with 1 and 2.
   */
  public final FluentFuture validateWhen(int i) {
    this.callback.reportSuccess("Validating when ".concat(ComponentUtils.describeWhen(i)));
    FluentFuture future = FluentFuture.from(validator.findComponentSets(provisionData));
    ValidationCallback checkStep = new ValidationCallback(this, 16);
    ScheduledExecutor executor = this.executor;
    return future.transformAsync(checkStep, executor).transformAsync(new ValidationCallback(this, 9), executor);
  }

  @Override
  public final ListenableFuture runPrimaryValidation() {
    return FluentFuture.from(super.runPrimaryValidation()).transformAsync(new ValidationCallback(this, 15), executor);
  }
}
