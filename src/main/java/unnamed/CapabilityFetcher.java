/*
 * Produces a value by having the verifier send one controller action and then waiting up to 2000
 * ms for an event bundle that a filter accepts. The int given at construction picks the action,
 * the filter and the shape of the result. Mode 0 returns capability bytes, and any other mode
 * returns the matched bundle itself, or null when none matched.
 */
package unnamed;

import android.os.Bundle;

public final class CapabilityFetcher implements CapabilitySupplier {
  private final int mode;
  public final SassSwitchActiveVerifier controller;

  public CapabilityFetcher(SassSwitchActiveVerifier instance, int i) {
    this.mode = i;
    this.controller = instance;
  }

  @Override
  public final Object get() throws InterruptedException {
    switch (mode) {
      // The default mode pairs action 15 with a new SwitchAckWaiter in mode 0, so the wait ends
      // only after both the Ack and the switch event have arrived.
      default: {
        SassSwitchActiveVerifier controller = this.controller;
        ControllerAction requestAncState = new ControllerAction(controller, 15);
        SwitchAckWaiter eventWaiter = new SwitchAckWaiter(controller, 0);
        Object result = controller.awaitEvent(requestAncState, eventWaiter, 2000L);
        return result;
      }
      case 0: {
        SassSwitchActiveVerifier controller = this.controller;
        ControllerAction switchAction = new ControllerAction(controller, 13);
        AncStateBundleFilter eventFilter = new AncStateBundleFilter(12);
        Bundle eventResult = controller.awaitEvent(switchAction, eventFilter, 2000L);
        // When no bundle matches in time, the task is failed and an empty array is returned in
        // place of null.
        if (eventResult == null) {
          controller.abortWithFailure("[GetCapability] No result");
          return new byte[0];
        }
        // Mode 0 reads the capability bytes from the single bundle that AncStateBundleFilter
        // accepted.
        byte[] result = BundleUtils2.getCapabilityBytes(eventResult);
        return result;
      }
    }
  }
}
