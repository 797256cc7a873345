/*
 * Drives the validator's accessory-data feature tests end to end under Robolectric, then checks
 * each test's log text and recorded verdict. Each test gets a fresh provider from setUp, linked to
 * Play services, with the core tests registered and AccessoryDataShadows on top. tearDown unlinks
 * it so the static current provider does not carry over into the next test. Tests either run a
 * screen plainly through the provider, or through the data helper, whose turn callback advertises
 * battery fields or sends message-stream events about every 50 ms while the task runs.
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
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The core category's accessory-data tests (firmware version, battery notification, suppression
 * and level update, personalized name), run from their feature test screen against a provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryDataJobsTest {
    private AccessoryShadows provider;
    private AccessoryDataShadows data;

    @Before
    public void setUp() throws Exception {
        // The model id appears in logs as 00A1B2 and the address masked as XX:XX:XX:XX:55:66,
        // which the assertions below match.
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        data = new AccessoryDataShadows(provider);
    }

    @After
    public void tearDown() {
        // Clears AccessoryShadows.current and destroys the in-test service, so the BondingDevice
        // shadow of a later test cannot reach this provider.
        provider.unlink();
    }

    private static String log(FeatureTestActivity activity) {
        // The screen writes its progress to logView; every assertion matches against this text and
        // passes it as the failure message.
        return activity.logView.getText().toString();
    }

    @Test
    public void firmwareVersion_readOverGattAndStream_matches() throws Exception {
        Bundle args = data.paired(1);
        // Both sources report the same version, which is what lets the screen log that GATT and
        // the message stream matched.
        data.servesFirmwareOverGatt("1.4.2");
        data.sendsFirmwareOverMessageStream("1.4.2");

        // Test id 6 with a 30-second cap; the run returns earlier once the start button is enabled
        // again.
        FeatureTestActivity activity = provider.run(6, args, 30);

        String log = log(activity);
        assertTrue(log, log.contains("Read firmware version \"1.4.2\" from GATT."));
        assertTrue(log, log.contains("Received firmware version \"1.4.2\" from message stream."));
        assertTrue(log, log.contains("firmware version from GATT and message stream matched"));
        // verdict(6) reads the result recorded for test id 6, so the log alone cannot make the
        // test pass.
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(6));
    }

    @Test
    public void batteryNotification_checksTheAdvertisedLevels() throws Exception {
        // The turn ignores the screen and advertises type 3 (show-UI) with three levels on every
        // turn; before an account key exists, advertiseBatteryWhenPaired sends nothing.
        FeatureTestActivity activity = data.run(5, data.paired(7), 30,
                screen -> data.advertiseBatteryWhenPaired(3, 80, 65, 0xE4));

        String log = log(activity);
        assertTrue(log, log.contains("Battery info correct, level length: 3, indication type: SHOW_UI_INDICATION"));
        assertTrue(log, log.contains("INDEX_RIGHT_BUD battery level value correct, 65"));
        assertTrue(log, log.contains("INDEX_CASE battery level value correct, 100"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(5));
    }

    @Test
    public void batterySuppression_countsHideUiAfterTheCaseCloses() throws Exception {
        // Advertises show-UI (3) until the screen asks to close the case, then hide-UI (4) on
        // every later turn, so at least one hide indication arrives.
        FeatureTestActivity activity = data.run(11, data.paired(7), 30, screen ->
                data.advertiseBatteryWhenPaired(log(screen).contains("Please close the provider case") ? 4 : 3, 80, 65, 90));

        String log = log(activity);
        assertTrue(log, log.matches("(?s).*Receive [1-9][0-9]* times hide UI Indication.*"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(11));
    }

    @Test
    public void batteryLevelUpdate_passesOnceALevelDrops() throws Exception {
        // Every media source reports a 400 ms duration and no preparation delay in the shadow
        // player.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(400, 0));
        Bundle args = data.paired(7);
        args.putLong("extra_countdown_log_interval", 2000);
        // A one-element array so the turn lambda can change it; it stops the updates after two.
        int[] reported = {0};

        FeatureTestActivity activity = data.run(12, args, 30, screen -> {
            // While the tone plays, the buds report their levels: left 80, then 79.
            if (log(screen).contains("Start playing 1K HZ tone") && reported[0] < 2) {
                Bundle update = AccessoryDataShadows.event("DEVICE_INFORMATION_BATTERY_UPDATED");
                // 80 - reported[0] gives 80 on the first update and 79 on the second, a drop of
                // one on the left bud; the other two values stay fixed.
                update.putByteArray(AccessoryDataShadows.EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_BATTERY_VALUES",
                        new byte[] {(byte) (80 - reported[0]), 70, 100});
                data.send(update);
                // Counts only turns that sent an update, so exactly two go out.
                reported[0]++;
            }
        });

        String log = log(activity);
        assertTrue(log, log.contains("Battery level info:\n[INDEX_LEFT_BUD: 79]"));
        assertTrue(log, log.contains("Receive decrease battery level."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(12));
    }

    @Test
    public void personalizedName_afterFactoryReset_isEmpty() throws Exception {
        Bundle args = data.paired(1);
        args.putInt("extra_name_timeout", 1);

        FeatureTestActivity activity = provider.run(80, args, 30);

        String log = log(activity);
        assertTrue(log, log.contains("[2] initial pair with (XX:XX:XX:XX:55:66)"));
        assertTrue(log, log.contains("[3] Verify name is empty after factory reset"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(80));
    }

    @Test
    public void batteryAdvertisementValidation_pairsAndGetsTheAccountKey() throws Exception {
        // Listed only with the battery tests setting on.
        LocalConfigs.setBoolean(BoolConfigKey.ENABLE_BATT_TESTS, true);
        try {
            // Registers again so the list is built with the setting on; setUp registered it while
            // the setting was still off.
            provider.registerCoreTests();

            FeatureTestActivity activity = provider.run(140, data.paired(7), 30);

            String log = log(activity);
            // The model id printed as six hex digits, from 0x00A1B2.
            assertTrue(log, log.contains("Succeed to scan model id: 00A1B2"));
            assertTrue(log, log.contains("Succeed to get account key"));
            assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(140));
        } finally {
            // Reset in finally so later tests see the setting off even when an assertion fails.
            LocalConfigs.setBoolean(BoolConfigKey.ENABLE_BATT_TESTS, false);
        }
    }
}
