/*
 * After the base start, step 12 hands the role-switch prompt string to
 * FastPairUtils.runOnExecutor. Step 13 then checks capabilities for both buds and feeds the result
 * to ValidatorStep 0.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class RoleSwitchValidation extends SpotValidationTask {

  public final Handler handler;
  public final Context context;

  public RoleSwitchValidation(DeviceOperations operations,
      Dependencies dependencies, Handler handler, DeviceId deviceId,
      DeviceId secondaryDeviceId, Context context, ScheduledExecutor executor) {
    super(operations, dependencies, deviceId, secondaryDeviceId, executor);
    this.handler = handler;
    this.context = context;
  }

  @Override
  public final ListenableFuture start() {
    return FluentFuture.from(super.start())
        .transform(new SpotValidationStep(this, 12), executor)
        .transform(new SpotValidationStep(this, 13), executor);
  }
}
