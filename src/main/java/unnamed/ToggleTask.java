/*
 * Captures the session and the requested state when built. When run, it sends that state for the
 * session's device through the shared service.
 */
package unnamed;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

/**
 * Request of a test session to turn the accessory's multipoint state on or off.
 */
public final class ToggleTask implements Runnable {
    private final TestSession session;
    private final boolean multipointEnabled;
    private final int kind;

    public ToggleTask(TestSession session, boolean multipointEnabled, int kind) {
        this.session = session;
        this.multipointEnabled = multipointEnabled;
        this.kind = kind;
    }

    @Override
    public final void run() {
        // sharedState is read when the task runs. The kind does not affect the request.
        ValidatorInTestService.sharedState.sassSetMultipointState(session.getDevice(), multipointEnabled);
    }
}
