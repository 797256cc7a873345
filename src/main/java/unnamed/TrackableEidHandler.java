/*
 * Checks one advertisement seen while waiting for a multi-component device. It extracts the
 * service data and maps it to a ComponentFilter through the scanner. It rejects single-component
 * EIDs and, in tracking mode, EIDs covering several components. It then waits for the remaining
 * components and attaches DataMapper kind 19 with the matched component input.
 */
package unnamed;

import java.util.Locale;

public final class TrackableEidHandler implements Function2 {
  public final ValidatorImpl session;
  public final DeviceId scanner;
  public final boolean trackingMode;
  /**
   * Components still expected; the ones matched here are taken out before the next wait.
   */
  public final ComponentSet keyCache;
  public final long timestamp;

  public TrackableEidHandler(ValidatorImpl session, DeviceId scanner, boolean trackingMode, ComponentSet keyCache, long timestamp) {
    this.session = session;
    this.scanner = scanner;
    this.trackingMode = trackingMode;
    this.keyCache = keyCache;
    this.timestamp = timestamp;
  }

  @Override
  public final ListenableFuture apply(Object obj) {
    ByteString serviceData = FastPairUtil.extractServiceData((ByteString) obj);
    DeviceId deviceId = this.scanner;

    ComponentFilter filter = deviceId.componentForEid(serviceData);

    if (filter.isSingleComponent()) {
      return ValidatorImpl.fail("Multicomponent device advertises single-component device EID.");
    }

    boolean z = this.trackingMode;
    // In tracking mode a filter with two or more components fails, while a filter with one
    // component passes.
    if (z && filter.components().size() > 1) {
      return ValidatorImpl.fail(String.format(Locale.getDefault(), "EID for %s detected while in tracking mode", ComponentUtils.describe(filter)));
    }

    ComponentCallbackInput component = filter.toInput();
    // The difference removes the matched components, so {A, B, C} minus {A} leaves {B, C} to wait
    // for, with the same timestamp and mode.
    FluentFuture d = FluentFuture.d(this.session.waitForComponents(deviceId, CollectionUtils.difference(this.keyCache, component.components).immutableCopy(), this.timestamp, z));
    DataMapper resultMapper = new DataMapper(component, 19);
    return d.e(resultMapper, this.session.executor);
  }
}
