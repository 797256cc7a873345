/*
 * Runs a reset check on each trackable component after the shared base start. start() adds
 * SpotValidationStep 11, which picks either one component-less check or a dock-all prompt, a pass
 * over the components, an undock-all prompt and a second pass. validateEachComponent builds that
 * pass as one sequential future chain on the task executor.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class ComponentResetTask extends SpotValidationTask {

  public final Handler handler;
  public final Context context;

  public ComponentResetTask(DeviceOperations operations,
      Dependencies dependencies, DeviceId deviceId,
      DeviceId secondaryDeviceId, Handler handler, Context context, ScheduledExecutor executor) {
    super(operations, dependencies, deviceId, secondaryDeviceId, executor);
    this.handler = handler;
    this.context = context;
  }

  @Override
  public final ListenableFuture start() {
    return FluentFuture.from(super.start())
        .transform(new SpotValidationStep(this, 11), executor);
  }

  /**
   * provisionData must be non-null when this runs. For components A and B the chain is callback 7
   * for A, deviceId.execute, then callback 7 for B. With no components it returns the completed
   * starting future.
   */
  public final ListenableFuture validateEachComponent() {
    FluentFuture continuation = FluentFuture.from(CompletedFuture.EMPTY);
    boolean first = true;
    Iterator iterator = ComponentUtils.componentsOf(provisionData.trackableComponents).unmodifiableIterator();
    while (iterator.hasNext()) {
      DeviceComponent component = (DeviceComponent) iterator.next();
      // The first component skips the extra device step.
      if (!first) {
        continuation = continuation.transform(new SpotValidationStep(this.deviceId, 6), executor);
      }
      first = false;
      final Function2 resetComponent = new ComponentStepCallback(this, component, 7);
      continuation = continuation.transform(resetComponent, executor);
    }
    return continuation;
  }
}
