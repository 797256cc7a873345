/*
 * Builds asynchronous validation chains for the accessory non-owner information check and runs
 * every step on the executor inherited from SpotValidationTask. promptAndValidate shows a prompt
 * string and then runs two follow-up steps. runPrimaryValidation extends the parent's chain with a
 * session step and a step on this object. validateFilter links seven steps around one filter. Each
 * transformAsync step starts only after the previous future succeeds, so a failure anywhere skips
 * the remaining steps and fails the returned future.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AccessoryNonOwnerInformationOperation extends SpotValidationTask {
  public static final int DEFAULT_FLAG;
  public final Context context;
  public final Handler handler;

  static {
    DEFAULT_FLAG = 0;
  }

  public AccessoryNonOwnerInformationOperation(DeviceOperations validator, Dependencies taskHelper, Handler handler, DeviceId sessionHelper, DeviceId extraSessionHelper, Context context, ScheduledExecutor executor) {
    super(validator, taskHelper, sessionHelper, extraSessionHelper, executor);
    this.handler = handler;
    this.context = context;
  }

  /**
   * messageId is a string resource id resolved through the stored Context, and components reach
   * only the final ValidatorStep.
   */
  public final ListenableFuture promptAndValidate(int messageId, DeviceComponent... components) {
    Context context = this.context;
    Handler handler = this.handler;
    ScheduledExecutor executor = this.executor;
    return FluentFuture.from(FastPairUtils.runOnExecutor(context, handler, executor, context.getString(messageId)))
        .transformAsync(new ValidationFunction(this, 14), executor)
        .transformAsync(new ValidatorStep(this, components, 8, null), executor);
  }

  @Override
  public final ListenableFuture runPrimaryValidation() {
    FluentFuture future = FluentFuture.from(super.runPrimaryValidation());
    ValidationFunction sessionStep = new ValidationFunction(sessionHelper, 11);
    ScheduledExecutor executor = this.executor;
    return future.transformAsync(sessionStep, executor).transformAsync(new ValidationFunction(this, 13), executor);
  }

  public final ListenableFuture validateFilter(ComponentFilter filter) {
    FluentFuture future = FluentFuture.from(CompletedFuture.a);
    ValidatorStep firstStep = new ValidatorStep(this, filter, 9);
    ScheduledExecutor executor = this.executor;
    DeviceId sessionHelper = this.sessionHelper;
    // The session step runs twice, after the first filter step and again at the end, and the
    // ActionFunction transform is the only synchronous step in the chain.
    return future.transformAsync(firstStep, executor)
        .transformAsync(new ValidationFunction(sessionHelper, 11), executor)
        .transformAsync(new ValidatorStep(this, filter, 10), executor)
        .transform(new ActionFunction(this, 3), executor)
        .transformAsync(new ValidationFunction(this, 10), executor)
        .transformAsync(new ValidatorStep(this, filter, 7), executor)
        .transformAsync(new ValidationFunction(sessionHelper, 11), executor);
  }

  @Override
  protected final boolean isDocked() {
    return true;
  }
}
