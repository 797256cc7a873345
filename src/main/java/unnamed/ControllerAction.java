/*
 * Runnable that makes one SASS call for the verifier's device through the service's shared state,
 * on whatever thread runs it.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

/**
 * SASS request of the switch-active test to the accessory under test, sent through the in-test
 * service: kind 13 reads the SASS capability, 14 turns multipoint on, 15 (secondary) and 16
 * (primary) switch the active audio source to this phone.
 */
public final class ControllerAction implements Runnable {
    private final SassSwitchActiveVerifier controller;
    private final int kind;

    public ControllerAction(SassSwitchActiveVerifier controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // The shared state is read once per run, so the state current at that moment is used.
        ValidatorService service = ValidatorInTestService.sharedState;
        switch (kind) {
            case 13:
                service.sassGetCapability(controller.device);
                return;
            case 14:
                service.sassSetMultipointState(controller.device, true);
                return;
            // Kinds 15 and 16, and every unlisted kind, take this branch and send the same
            // sassSwitchActive call.
            default:
                service.sassSwitchActive(controller.device);
                return;
        }
    }
}
