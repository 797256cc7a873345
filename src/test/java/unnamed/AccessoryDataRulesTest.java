/*
 * Runs the accessory-data feature tests against a provider that breaks one rule at a time, then
 * checks the log line and the verdict each rule produces. Setup and teardown match the jobs tests:
 * a fresh provider linked to Play services, the core tests registered and the data helper on top.
 * Each case changes only what the provider advertises or how it answers.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the accessory-data tests judge a provider by: the battery advertisement's level count,
 * which levels must be in range, no show-UI after hide-UI; a NAK to a ring request.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryDataRulesTest {
    private AccessoryShadows provider;
    private AccessoryDataShadows data;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        data = new AccessoryDataShadows(provider);
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    private static String log(FeatureTestActivity activity) {
        return activity.logView.getText().toString();
    }

    @Test
    public void batteryNotification_budLevelOutOfRange_fails() throws Exception {
        // 0x7F on the right bud is logged as the out-of-range value 127, and the verdict becomes
        // FAILURE.
        FeatureTestActivity activity = data.run(5, data.paired(7), 30,
                screen -> data.advertiseBatteryWhenPaired(3, 80, 0x7F, 90));

        String log = log(activity);
        assertTrue(log, log.contains("INDEX_RIGHT_BUD battery level value out of range: 127"));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(5));
    }

    @Test
    public void batteryNotification_caseLevelOutOfRange_onlyWarns() throws Exception {
        // The same out-of-range byte on the case is logged, but the verdict stays SUCCESS: the
        // case level is not held to the range.
        FeatureTestActivity activity = data.run(5, data.paired(7), 30,
                screen -> data.advertiseBatteryWhenPaired(3, 80, 65, 0x7F));

        String log = log(activity);
        assertTrue(log, log.contains("INDEX_CASE battery level value out of range: 127"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(5));
    }

    @Test
    public void batteryNotification_twoLevels_fails() throws Exception {
        // Only two levels, so the header's count reads 2 against the 3 expected.
        FeatureTestActivity activity = data.run(5, data.paired(7), 30,
                screen -> data.advertiseBatteryWhenPaired(3, 80, 65));

        String log = log(activity);
        assertTrue(log, log.contains("Battery level length wrong: 2, expected 3"));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(5));
    }

    @Test
    public void batterySuppression_showUiAfterHideUi_fails() throws Exception {
        // Counts only turns after the case closes, because && skips the increment until closed is
        // true.
        int[] turns = {0};
        FeatureTestActivity activity = data.run(11, data.paired(7), 30, screen -> {
            // After the case closes the provider hides the UI, then shows it again.
            boolean closed = log(screen).contains("Please close the provider case");
            // turns[0]++ % 10 < 5 gives hide-UI (4) for five turns, then show-UI (3) for five,
            // repeating; for example, turns 0 to 4 hide and turns 5 to 9 show again.
            data.advertiseBatteryWhenPaired(closed && turns[0]++ % 10 < 5 ? 4 : 3, 80, 65, 90);
        });

        String log = log(activity);
        assertTrue(log, log.contains("Once receiving hide UI indication, should not receive show UI indication"));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(11));
    }

    @Test
    public void ringDevice_nak_failsWhateverTheTiming() throws Exception {
        // The provider answers every ring request with a NAK (ACK extra false) and still sends its
        // ring state afterwards.
        data.ringsOnRequest(false);

        // The turn does nothing; run still answers new requests through the ring handler every 50
        // ms.
        FeatureTestActivity activity = data.run(81, data.paired(1), 30, screen -> { });

        String log = log(activity);
        // The NAK alone fails the test, whatever the ring state that follows.
        assertTrue(log, log.contains("Receive NAK response"));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(81));
    }
}
