/*
 * Runs the EIK rotation check after the base start. requiresPairing returns true, so
 * runPrimaryValidation passes true to dependencies.deviceDataFor. start() adds SpotValidationStep
 * 15, which chooses per-component or component-less rotation. verifyComponents is the
 * component-discovery check those steps share.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

/**
 * Validates EIK rotation.
 */
public final class EikRotationValidator extends SpotValidationTask {

  /**
   * SpotValidationStep's default branch passes this to secondaryDeviceId.resolveKey to get the key
   * it hands to validateEikRotation.
   */
  public static final ByteString MARKER_CD = ByteString.copyFromUtf8("CD");
  /** The rotation marker under the name the provisioning step reads. */
  public static final ByteString constant = MARKER_CD;

  public final Handler handler;
  public final Context context;
  public final CallbackWrapper callbackWrapper;

  public EikRotationValidator(DeviceOperations operations, Dependencies dependencies,
      DeviceId deviceId, DeviceId secondaryDeviceId, Handler handler, Context context,
      ScheduledExecutor executor, CallbackWrapper callbackWrapper) {
    super(operations, dependencies, deviceId, secondaryDeviceId, executor);
    this.handler = handler;
    this.context = context;
    this.callbackWrapper = callbackWrapper;
  }

  @Override
  protected final boolean requiresPairing() {
    return true;
  }

  @Override
  public final ListenableFuture start() {
    return FluentFuture.from(super.start())
        .transform(new SpotValidationStep(this, 15), this.executor);
  }

  /**
   * Finds the available components for provisionData as it stands at call time and checks them
   * with step 19. It then runs RetryStep with numRetries; steps 16 and 14 call it with 1 and 2.
   */
  public final ListenableFuture verifyComponents(int numRetries) {
    final Function2 connect = new RetryStep(this, numRetries, 4);
    return FluentFuture.from(operations.findAvailableComponents(provisionData))
        .transform(new SpotValidationStep(this, 19), executor)
        .transform(connect, executor);
  }
}
