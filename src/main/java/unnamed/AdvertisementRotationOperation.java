/*
 * Runs the advertisement rotation check by appending ValidationCallback kind 5 to the parent's
 * validation. That step reads the handler, context and executor kept here to prompt the user and
 * to compare detected components with provisioned ones.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

public final class AdvertisementRotationOperation extends SpotValidationTask {
  public static final int DEFAULT_FLAG;
  public final Handler handler;
  public final Context context;

  static {
    DEFAULT_FLAG = 0;
  }

  public AdvertisementRotationOperation(DeviceOperations validator, Dependencies taskHelper, DeviceId sessionHelper, DeviceId extraSessionHelper, Handler handler, Context context, ScheduledExecutor executor) {
    super(validator, taskHelper, sessionHelper, extraSessionHelper, executor);
    this.handler = handler;
    this.context = context;
  }

  @Override
  protected final boolean isDocked() {
    return true;
  }

  @Override
  public final ListenableFuture runPrimaryValidation() {
    return FluentFuture.from(super.runPrimaryValidation()).transformAsync(new ValidationCallback(this, 5), executor);
  }
}
