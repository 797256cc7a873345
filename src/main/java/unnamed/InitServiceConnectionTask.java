/*
 * Blocking call meant for a background thread. It checks a shared static state for a bound service
 * and triggers a connection if there is none. It then polls until the service appears or the
 * deadline passes.
 */
package unnamed;

import android.content.Context;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.concurrent.Callable;

/**
 * Asks Play services to bind the validator's in-test service and waits up to five seconds for the
 * binding; true when the service is bound.
 */
public final class InitServiceConnectionTask implements Callable<Boolean> {
    private static final long TIMEOUT_MILLIS = 5000;
    private static final long POLL_MILLIS = 50;

    private final Context context;

    public InitServiceConnectionTask(Context context) {
        this.context = context;
    }

    @Override
    public Boolean call() throws InterruptedException {
        // An already bound service returns at once, without triggering another connection.
        if (ValidatorInTestService.sharedState.getService() != null) {
            return true;
        }
        FastPairUtils.triggerServiceConnection(context);
        // A wall-clock deadline; at 50 ms per poll, five seconds is about 100 checks.
        long deadline = System.currentTimeMillis() + TIMEOUT_MILLIS;
        while (ValidatorInTestService.sharedState.getService() == null) {
            if (System.currentTimeMillis() >= deadline) {
                return false;
            }
            // An interrupt during the sleep ends the wait with an InterruptedException.
            Thread.sleep(POLL_MILLIS);
        }
        return true;
    }
}
