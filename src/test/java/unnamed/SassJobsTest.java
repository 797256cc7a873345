/*
 * Checks how the SASS presenter routes its tests and how one payload row reaches its verdict. Each
 * test builds a fresh SassShadows accessory, single point or multi point. It then either runs a
 * row's FeatureTestActivity to the end or calls the presenter directly, reading the intents and
 * request codes its host fragment recorded. Rows are looked up by module id through
 * PairStageTimeRecorder, and the request codes are compared exactly as the presenter sends them.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.R;
import com.google.location.nearby.apps.fastpair.validator.ui.onboarding.OnBoardingActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SASS (audio switching) tests, registered by SassTestPresenter and started from their
 * FeatureTestActivity against an accessory set up through the Bluetooth shadows, and the
 * presenter's routing through onboarding. The tasks idle for seconds between their steps, so the
 * message stream test is in SassMessageStreamJobTest and the two-phone switching tests are in
 * SassSwitchJobsTest (each class stays under a minute).
 */
@RunWith(RobolectricTestRunner.class)
public class SassJobsTest {

    /**
     * Payload verification: connected over HFP and A2DP, the accessory keeps advertising "not
     * connected"; the task reports the state it saw most and fails.
     */
    @Test
    public void payloadVerification_connectedButAdvertisingNotConnected_fails() throws Exception {
        // Multi point; the headset and A2DP proxies connect the accessory while its advertisement
        // says it is not connected.
        SassShadows accessory = new SassShadows(false);
        accessory.advertiseKeyState(ConnectionState2.NOT_CONNECTED);

        // Waits at most 40 s of wall time for the task to finish.
        FeatureTestActivity activity = accessory.runFromRow(20, 40_000);

        // The code the row was launched with, recorded by the host fragment.
        assertEquals(11, (int) accessory.requestCodes.get(0));
        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("[Primary]Received HFP connection."));
        assertTrue(log, log.contains("Expected to be 0x06 (CONNECTED), but 0x05 (NOT_CONNECTED)"));
        // The verdict is read from the result dialog's message, formatted with the test_result
        // string.
        assertEquals(activity.getString(R.string.test_result, "FAILURE"), SassShadows.verdict());
        // The same verdict is also stored in ResultLogger under the row's test.
        assertEquals(TestResult.FAILURE,
                ResultLogger.getInstance().getResult(PairStageTimeRecorder.getInstance().getTest(20)));
    }

    /** Single point: the message stream test starts at once and the switch active test is gone. */
    @Test
    public void singlePoint_messageStreamStartsDirectly_andHasNoSwitchActive() {
        SassShadows accessory = new SassShadows(true);

        // Calls the presenter directly; nothing is run, only the launch is recorded.
        accessory.presenter.runTest(PairStageTimeRecorder.getInstance().getTest(21));

        assertEquals(List.of(12), accessory.requestCodes);
        assertEquals(FeatureTestActivity.class.getName(),
                accessory.started.get(0).getComponent().getClassName());
        // In single-point mode, row 23 is never registered.
        assertNull(PairStageTimeRecorder.getInstance().getTest(23));
    }

    /** Multi point: the message stream test goes through onboarding, for the same module. */
    @Test
    public void multiPoint_messageStreamGoesThroughOnboarding() {
        SassShadows accessory = new SassShadows(false);

        accessory.presenter.runTest(PairStageTimeRecorder.getInstance().getTest(21));

        assertEquals(List.of(20), accessory.requestCodes);
        Intent onboarding = accessory.started.get(0);
        assertEquals(OnBoardingActivity.class.getName(), onboarding.getComponent().getClassName());
        // Onboarding carries the id of the module that asked for it, so the result can go back to
        // that module.
        assertEquals(21, onboarding.getIntExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_MODULE_ID", -1));
        assertEquals(accessory.device, onboarding.getParcelableExtra("SassModule.EXTRA_DEVICE"));
    }

    /** An onboarding left without verification starts no feature test. */
    @Test
    public void onboardingNotVerified_startsNoFeatureTest() {
        SassShadows accessory = new SassShadows(false);
        accessory.presenter.runTest(PairStageTimeRecorder.getInstance().getTest(22));

        // Request code 20 with RESULT_CANCELED and no data stands for onboarding being left
        // unverified.
        accessory.presenter.onActivityResult(20, Activity.RESULT_CANCELED, null);

        assertEquals(List.of(20), accessory.requestCodes);
    }

    /** The verified role comes back from onboarding and goes to the feature test as its role. */
    @Test
    public void onboardedAsSecondary_featureTestRunsAsSecondary() {
        SassShadows accessory = new SassShadows(false);
        accessory.onboard(22, false);

        // Index 1 is the second launch: onboarding came first, then the feature test.
        Intent featureTest = accessory.started.get(1);
        assertEquals(List.of(20, 13), accessory.requestCodes);
        assertEquals(22, featureTest.getIntExtra("extra_module_id", -1));
        // The default is true, so reading false proves the role was passed explicitly.
        assertFalse(featureTest.getBundleExtra("extra_test_bundle").getBoolean(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_SASS_IS_PRIMARY", true));
    }
}
