/*
 * Clears the shared service's state callback when run. Every kind takes the same action.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

/**
 * Stops a scenario that BaseTask ran on the validator service (kind 11 after collecting several
 * results, 12 after waiting for one): the service's state callback is cleared so no later result
 * of the scenario reaches the task.
 */
public final class StopAction implements Runnable {
    private final int kind;

    public StopAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
        // sharedState is read when the action runs, so it must be set by then.
        ValidatorInTestService.sharedState.clearCallback();
    }
}
