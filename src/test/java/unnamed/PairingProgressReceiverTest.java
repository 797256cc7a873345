/*
 * Feeds hand-built pair-progress intents straight into a PairingProgressReceiver and reads its
 * outcome from the three objects it was built with: the success flag, the one-count latch that
 * ends a wait, and the list of recorded steps. A FINISHED step after an internal step releases the
 * latch with success and keeps that step's message. An exception step releases it with failure,
 * and a FINISHED step that arrives afterwards changes nothing. JUnit builds a fresh instance per
 * test method, so no state carries over between tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The pair-progress broadcasts that decide whether a pairing through Play services passed. */
@RunWith(RobolectricTestRunner.class)
public final class PairingProgressReceiverTest {
    private static final String ACTION = "com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS";

    private final AtomicBoolean success = new AtomicBoolean();
    private final CountDownLatch done = new CountDownLatch(1);
    private final List<PairStep> steps = new ArrayList<>();
    /**
     * The receiver writes into the three fields above, so the tests read its result from them
     * rather than from a return value.
     */
    private final PairingProgressReceiver receiver = new PairingProgressReceiver(success, done, steps);

    @Test
    public void finishedStep_endsWaitWithSuccess() {
        receive(new Intent(ACTION).putExtra(
                "com.google.android.gms.nearby.discovery.EXTRA_INTERNAL_PAIRING_STEP", "Handshake"));
        receive(new Intent(ACTION).putExtra(
                "com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED));

        assertEquals(0, done.getCount());
        assertTrue(success.get());
        assertEquals("Handshake", steps.get(0).message);
    }

    @Test
    public void exceptionStep_endsWaitWithFailure_andLaterStepsAreIgnored() {
        receive(new Intent(ACTION).putExtra(
                "com.google.android.gms.nearby.discovery.EXTRA_EXCEPTION", "Handshake timed out"));
        // Arrives after the latch has already reached zero; the assertions below show it neither
        // sets success nor adds a second step.
        receive(new Intent(ACTION).putExtra(
                "com.google.android.gms.nearby.discovery.EXTRA_STEP", BroadcastConstants$Step.FINISHED));

        assertEquals(0, done.getCount());
        assertFalse(success.get());
        assertEquals(1, steps.size());
        assertTrue(steps.get(0).isException);
    }

    /**
     * Calls onReceive directly with the Robolectric application as context, so no broadcast is
     * sent and no receiver is registered.
     */
    private void receive(Intent intent) {
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
    }
}
