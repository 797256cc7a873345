/*
 * Runs one verifier step, chosen by the constructor's int, and reports the outcome through the
 * verifier's logInfo or abortWithFailure. Mode 0 sets the multipoint state and checks for an Ack.
 * Mode 1 connects the device and checks both audio profiles. Any other mode requests an active
 * switch and waits for both its Ack and its switch notification.
 */
package unnamed;

import android.os.Bundle;

public final class MultipointStateAction implements Action2 {
  private final int mode;
  public final SassSwitchActiveVerifier controller;

  public MultipointStateAction(SassSwitchActiveVerifier verifier, int i) {
    mode = i;
    controller = verifier;
  }

  @Override
  public final void run() throws InterruptedException {
    switch (mode) {
      default: {
        SassSwitchActiveVerifier controller = this.controller;
        ControllerAction enableMultipointAction = new ControllerAction(controller, 16);
        // A new waiter is made for each run because it remembers which events it has already seen.
        // Mode 1 selects its branch that logs with the SwitchActivePrimary tag.
        SwitchAckWaiter eventWaiter = new SwitchAckWaiter(controller, 1);
        Object result = controller.awaitEvent(enableMultipointAction, eventWaiter, 2000L);
        if (result == null) {
          controller.abortWithFailure(controller.prefixLog("[SwitchActivePrimary] Failed to switch."));
        } else {
          controller.logInfo(controller.prefixLog("[SwitchActivePrimary] Primary switches active successfully."));
        }
        break;
      }
      case 0: {
        SassSwitchActiveVerifier controller2 = this.controller;
        ControllerAction connectAction = new ControllerAction(controller2, 14);
        AncStateBundleFilter eventMatcher = new AncStateBundleFilter(11);
        Bundle eventResult = controller2.awaitEvent(connectAction, eventMatcher, 2000L);
        if (eventResult == null) {
          controller2.abortWithFailure(controller2.formatLog("[SetMultipointState] No result, expected_mp_state=%s.", true));
        } else {
          // A bundle that arrives but is not an Ack is logged as a Nak and fails the step.
          boolean isAck = BundleUtils2.isAck(eventResult);
          if (isAck) {
            controller2.logInfo(controller2.formatLog("[SetMultipointState] Ack, expected_mp_state=%s.", true));
          } else {
            controller2.abortWithFailure(controller2.formatLog("[SetMultipointState] Nak, expected_mp_state=%s.", true));
          }
        }
        break;
      }
      case 1: {
        SassSwitchActiveVerifier controller3 = this.controller;
        boolean isTarget = controller3.connectAndWait(controller3.device);
        if (!isTarget) {
          controller3.abortWithFailure(controller3.prefixLog("[Connect] Failed to connect."));
        }
        // In isProfileTypeConnected, type 2 resolves to the A2DP proxy and type 1 to the headset
        // proxy. Both must list the device, so a link with only one profile up still fails.
        boolean a2dpConnected = controller3.isProfileTypeConnected(2, controller3.device);
        if (a2dpConnected && controller3.isProfileTypeConnected(1, controller3.device)) {
          controller3.logInfo(controller3.prefixLog("[Connect] Connected."));
        } else {
          controller3.abortWithFailure(controller3.prefixLog("[Connect] Failed to connect."));
        }
        break;
      }
    }
  }
}
