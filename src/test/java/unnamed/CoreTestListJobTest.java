/*
 * Drives the core category's test list through TestListDriver against a provider simulated by
 * AccessoryShadows. Each test starts a row's test, runs the resulting FeatureTestActivity with a
 * limit and a callback, and then checks either the row's status string or the activity's log.
 * setUp links Play services and starts advertising the model id before the list is built. tearDown
 * unlinks the provider, so each test starts from a fresh one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The core category's list: a test started from its row runs and its verdict comes back to the row. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class CoreTestListJobTest {
    private AccessoryShadows provider;
    private TestListDriver list;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.advertiseModelId();
        list = new TestListDriver(provider.model(), 0);
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    @Test
    public void keyBasedPairingTest_startedFromItsRow_showsItsVerdictThere() throws Exception {
        // The key-based pairing test needs the provider's GATT server, which setUp doesn't start.
        provider.serveGatt();
        int title = R.string.module_private_key_based_pairing_title;
        assertEquals(list.host.getString(R.string.not_tested), list.status(title));

        FeatureTestActivity screen = provider.run(list.start(title), 30, activity -> { });
        // The verdict reaches the row only after the finished activity is handed back, so the
        // status is read after handBack.
        list.handBack(screen);

        assertEquals(list.host.getString(R.string.passed), list.status(title));
    }

    @Test
    public void pairing_runsTheRoundsOfItsConfig() throws Exception {
        provider.pairsThroughPlayServices();
        provider.reentersPairingModeWhenForgotten();

        // The first round passes; the user then cancels the remaining 99.
        FeatureTestActivity screen = provider.run(list.start(R.string.test_title_pairing), 60, activity -> {
            // The callback may run many times; the interruptType check limits the cancel click to
            // a moment when no interruption has been recorded yet.
            if (activity.logView.getText().toString().contains("success") && activity.interruptType == 0) {
                activity.findViewById(R.id.cancel_button).performClick();
            }
        });

        String log = screen.logView.getText().toString();
        assertTrue(log, log.contains("1/100 testing."));
        assertTrue(log, log.contains("Initial pair with XX:XX:XX:XX:55:66 success"));
        // No header for round 2 shows that the cancel stopped the loop after one round.
        assertFalse(log, log.contains("2/100 testing."));
    }
}
