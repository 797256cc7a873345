/*
 * Turns each pair-progress broadcast into a step and records it, then sets the shared success flag
 * and counts down the wait latch when the step decides the outcome.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Follows the pair-progress broadcasts of one Fast Pair pairing: every step is added to the step
 * list, the FINISHED step marks success and an exception step failure; either ends the wait.
 */
public final class PairingProgressReceiver extends BroadcastReceiver {
    private final AtomicBoolean success;
    private final CountDownLatch done;
    private final List steps;

    public PairingProgressReceiver(AtomicBoolean success, CountDownLatch done, List steps) {
        this.success = success;
        this.done = done;
        this.steps = steps;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PairStep step = PairStep.fromIntent(intent);
        // Once the latch has reached zero, later broadcasts are ignored, so the first verdict
        // stays.
        if (step == null || done.getCount() == 0) {
            return;
        }
        // The step list is optional; when one is given it also gets the deciding step, because the
        // step is added before the verdict.
        if (steps != null) {
            steps.add(step);
        }
        // The exception flag is checked first, so a step that is both an exception and FINISHED
        // counts as a failure.
        if (step.isException) {
            success.set(false);
            done.countDown();
        } else if (BroadcastConstants$Step.FINISHED.toString().equals(step.message)) {
            success.set(true);
            done.countDown();
        }
    }
}
