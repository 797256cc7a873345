/*
 * Drives the non-owner ringing check by building future chains on the inherited executor.
 * runPrimaryValidation appends one step after the parent's validation. ringBuds logs the dock
 * state through the callback, then validates each trackable component in order, with a session
 * step between neighbours.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

public final class AccessoryNonOwnerRingingOperation extends SpotValidationTask {
  public final Context context;
  public final CallbackWrapper callback;
  public final Handler handler;

  public AccessoryNonOwnerRingingOperation(DeviceOperations validator, Dependencies taskHelper, Handler handler, DeviceId sessionHelper, DeviceId extraSessionHelper, CallbackWrapper callbackWrapper, Context context, ScheduledExecutor executor) {
    super(validator, taskHelper, sessionHelper, extraSessionHelper, executor);
    this.handler = handler;
    this.callback = callbackWrapper;
    this.context = context;
  }

  @Override
  protected final boolean isDocked() {
    return true;
  }

  public final ListenableFuture ringBuds(boolean z) {
    // z true logs Buds are docked, and false logs Buds are undocked.
    this.callback.reportSuccess("Buds are ".concat(true != z ? "undocked" : "docked"));
    FluentFuture future = FluentFuture.from(CompletedFuture.a);
    // With no trackable components the loop never runs, and the already completed start future is
    // returned.
    Iterator iterator2 = ComponentUtils.componentsOf(this.provisionData.trackableComponents).unmodifiableIterator();
    boolean first = true;
    while (iterator2.hasNext()) {
      DeviceComponent next = (DeviceComponent) iterator2.next();
      // No session step comes before the first component; every later component gets one first.
      if (!first) {
        DeviceId sessionHelper = this.sessionHelper;
        future = future.transformAsync(new ValidationFunction(sessionHelper, 15), executor);
      }
      future = future.transformAsync(new ValidatorStep(this, next, 11), executor);
      first = false;
    }
    return future;
  }

  @Override
  public final ListenableFuture runPrimaryValidation() {
    // The ValidationFunction step on this object runs only after the parent's validation succeeds.
    return FluentFuture.from(super.runPrimaryValidation()).transformAsync(new ValidationFunction(this, 18), executor);
  }
}
