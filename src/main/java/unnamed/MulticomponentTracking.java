/*
 * Extends the base spot validation run with two tracking prompts, first for both buds and then for
 * the case with both buds. showComponentDialog prompts for a component only when the provisioned
 * config lists it as trackable; otherwise it passes through with a completed future. Each prompt
 * is submitted as a callable on the scheduled executor and is followed by a ValidatorStep for the
 * same component.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;

public final class MulticomponentTracking extends SpotValidationTask {
  public static final int DEFAULT_MODE;
  public final Handler handler;
  public final Context context;
  /**
   * Same CallbackWrapper as callbacks. The factory passes the test logger's wrapper here.
   */
  public final CallbackWrapper etkStore;
  /** The progress callback under the name the tracking step reports through. */
  public final CallbackWrapper callbacks;

  public MulticomponentTracking(DeviceOperations deviceOperations, Dependencies dependencies, Handler handler, DeviceId deviceId, DeviceId deviceId2, Context context, ScheduledExecutor executor, CallbackWrapper etkStore) {
    super(deviceOperations, dependencies, deviceId, deviceId2, executor);
    this.handler = handler;
    this.context = context;
    this.etkStore = etkStore;
    this.callbacks = etkStore;
  }

  static {
    DEFAULT_MODE = 0;
  }

  @Override
  public final ListenableFuture run() {
    FluentFuture future = FluentFuture.d(super.run());
    ValidationCallback2 callback = new ValidationCallback2(this, 7);
    ScheduledExecutor executor = this.executor;
    // Case 7 runs after the base run and case 8 after case 7, so the two prompts always appear in
    // that order.
    return future.f(callback, executor).f(new ValidationCallback2(this, 8), executor);
  }

  public final ListenableFuture showComponentDialog(ComponentCallbackInput cbInput) {
    // provisionData comes from the base class, and if it is null here a NullPointerException is
    // thrown.
    if (!ComponentUtils.toSet(this.provisionData.trackableComponents).contains(cbInput)) {
      return CompletedFuture.COMPLETED;
    }
    ComponentCallbackInput cbInput2 = ComponentCallbackInput.RIGHT_BUD;
    int ordinal = cbInput.ordinal();
    int messageRes;
    // Ordinal 3 selects the left-bud message and ordinal 4 the right-bud message. Any other
    // ordinal that passed the check above throws AssertionError.
    if (ordinal != 3) {
      if (ordinal != 4) {
        throw new AssertionError();
      }
      messageRes = R.string.spot_track_right_bud;
    } else {
      messageRes = R.string.spot_track_left_bud;
    }
    String string = this.context.getString(messageRes);
    // A new flag per prompt, starting at false, is handed to the prompt callable.
    AtomicBoolean ab = new AtomicBoolean(false);
    PromptCallable prompt = new PromptCallable(this, string, ab, 2);
    ScheduledExecutor executor = this.executor;
    FluentFuture future = FluentFuture.d(DeviceTypeValues.submitCallable(prompt, executor));
    ValidatorStep step = new ValidatorStep(this, cbInput, 17);
    FluentFuture chain = future.f(step, executor);
    return chain;
  }

}
