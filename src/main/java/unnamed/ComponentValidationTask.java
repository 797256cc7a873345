/*
 * Validates each trackable component in turn once the base start has finished, on the task
 * executor. start() adds TestStepCallback 20. Steps 1 to 5 of SpotValidationStep take this class
 * as their target, and steps 3 and 5 both call validateEachComponent.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class ComponentValidationTask extends SpotValidationTask {

  public final Handler handler;
  public final Context context;

  public ComponentValidationTask(DeviceOperations operations,
      Dependencies dependencies, DeviceId deviceId,
      DeviceId secondaryDeviceId, Handler handler, Context context, ScheduledExecutor executor) {
    super(operations, dependencies, deviceId, secondaryDeviceId, executor);
    this.handler = handler;
    this.context = context;
  }

  @Override
  public final ListenableFuture start() {
    return FluentFuture.from(super.start())
        .transform(new TestStepCallback(this, 20), executor);
  }

  /**
   * Chains each component in turn; the device step runs between consecutive components.
   */
  public final ListenableFuture validateEachComponent() {
    FluentFuture continuation = FluentFuture.from(CompletedFuture.EMPTY);
    boolean first = true;
    Iterator iterator = ComponentUtils.componentsOf(provisionData.trackableComponents).unmodifiableIterator();
    while (iterator.hasNext()) {
      DeviceComponent component = (DeviceComponent) iterator.next();
      // The first component skips the extra device step.
      if (!first) {
        continuation = continuation.transform(new SpotValidationStep(this.deviceId, 0), this.executor);
      }
      first = false;
      final Function2 resetComponent = new ComponentStepCallback(this, component, 5);
      // Each component gets callback 5, then deviceId.execute, then callback 6. For A and B the
      // order is 5(A), execute, 6(A), execute, 5(B), execute, 6(B). An empty set leaves the
      // completed start, and provisionData must be non-null.
      continuation = continuation.transform(resetComponent, executor)
          .transform(new SpotValidationStep(this.deviceId, 0), executor)
          .transform(new ComponentStepCallback(this, component, 6), executor);
    }
    return continuation;
  }
}
