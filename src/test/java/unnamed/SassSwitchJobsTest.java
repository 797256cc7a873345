/*
 * Drives the switch-back and switch-active SASS tasks through SassShadows, which plays the
 * accessory, its Bluetooth profiles and the peer phone. It then checks what each task logs, which
 * request codes it opens, what it sends the peer and its verdict. Each test registers the peer's
 * script, the host's answers and any reactions first, and only then calls runStarted. Everything
 * after that call only asserts, so anything the task must meet has to be in place beforehand. In
 * the primary-role tests the peer replies to the task. In the secondary-role test the peer starts
 * the task and then holds the report the task sent back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;
import com.google.location.nearby.apps.fastpair.validator.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The SASS switching tests of a multi-point accessory, run on this phone after onboarding it with
 * the other phone (played by the test) over the Nearby Connections stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SassSwitchJobsTest {
    /**
     * Task name shared by the scripted step list, the scripted status and the assertion on what
     * the secondary received, so all three must use the same string.
     */
    private static final String SWITCH_BACK = "switch back multi-point";
    /**
     * Prefix of the host's request type names; the switch-active test builds the same prefix
     * locally.
     */
    private static final String PREFIX = "com.google.android.libraries.bluetooth.fastpair.validator.";

    /**
     * Switch back, primary: once connected it asks the secondary to take the accessory; the
     * secondary reports its steps and that the accessory switched back; the primary logs the
     * report and finds its own profiles still connected.
     */
    @Test
    public void switchBack_primary_secondaryReportsSwitchBack_passes() throws Exception {
        SassShadows accessory = new SassShadows(false);
        // onboard returns the peer phone; in these tests true goes with this phone as primary and
        // false with it as secondary.
        SassShadows.Peer secondary = accessory.onboard(22, true);
        // The script maps each message the secondary receives to its replies. Only a message with
        // count_ 2 gets an answer: a step list with steps 2 and 3 enabled and a timing of 850,
        // then a status with count 4. The 850 later shows up in the log as the step 3 latency; any
        // other message gets an empty reply list.
        secondary.script = message -> message.count_ == 2
                ? List.of(FlagRegistry.buildStepList(SWITCH_BACK, List.of(new ConnectionConfig(2, true),
                        new ConnectionConfig(3, true), new ConnectionConfig(850))),
                        FlagRegistry.buildStatusMessage(4, SWITCH_BACK))
                : List.of();

        FeatureTestActivity activity = accessory.runStarted(30_000);

        // The task opened exactly these two request codes, in this order.
        assertEquals(List.of(20, 13), accessory.requestCodes);
        // The first message the secondary got names the switch-back task.
        assertEquals(SWITCH_BACK, secondary.received.get(0).name_);
        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("Check V2V connection."));
        assertTrue(log, log.contains("step[3] pass, latency: 850 ms"));
        assertTrue(log, log.contains("Primary still connected."));
        // The verdict must match the activity's own formatted result string, not a literal.
        assertEquals(activity.getString(R.string.test_result, "SUCCESS"), SassShadows.verdict());
    }

    /**
     * Switch active, primary: connected, it reads the accessory's SASS capability; the accessory
     * reports multipoint neither on nor configurable, so the task fails and tells the secondary to
     * stop.
     */
    @Test
    public void switchActive_primary_noMultipoint_failsAndStopsSecondary() throws Exception {
        SassShadows accessory = new SassShadows(false);
        String prefix = "com.google.android.libraries.bluetooth.fastpair.validator.";
        Bundle operations = new Bundle();
        operations.putBoolean(prefix + "EXTRA_RESULT", true);
        // Every event type SassSwitchActiveVerifier requires is listed as supported, so the check
        // on supported operations is met and the task goes on to read the capability.
        operations.putStringArrayList(prefix + "EXTRA_SUPPORTED_OPERATIONS",
                new ArrayList<>(SassSwitchActiveVerifier.requiredEventTypes));
        accessory.host.answer(prefix + "REQUEST_TYPE_GET_SUPPORTED_OPERATIONS", operations);
        // Capability: version 1.0, then the flags byte 0x80 (SASS on, no multipoint).
        accessory.answerStream("REQUEST_TYPE_SASS_GET_CAPABILITY",
                "EVENT_TYPE_MESSAGE_STREAM_SASS_CAPABILITY", "EXTRA_MESSAGE_STREAM_SASS_CAPABILITY",
                new byte[] {0x01, 0x00, (byte) 0x80, 0x00});
        SassShadows.Peer secondary = accessory.onboard(23, true);

        FeatureTestActivity activity = accessory.runStarted(30_000);

        // The second code differs from the switch-back test's 13, so it depends on which task
        // runs.
        assertEquals(List.of(20, 14), accessory.requestCodes);
        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("[Primary][V2V connection] Connection ready."));
        assertTrue(log, log.contains("[Primary][Connect] Connected."));
        assertTrue(log, log.contains("[Primary][GetCapability] Multipoint not supported."));
        // After the failure, the first thing the primary sent the secondary is the force-fail
        // request.
        assertEquals("REQUEST_FORCE_FAIL", secondary.received.get(0).name_);
        assertEquals(activity.getString(R.string.test_result, "FAILURE"), SassShadows.verdict());
    }

    /**
     * Switch back, secondary: on the primary's start it connects to the accessory too and asks it
     * to switch back; the accessory drops this phone, and the task reports its steps and the
     * switch-back latency to the primary.
     */
    @Test
    public void switchBack_secondary_accessoryDropsIt_reportsStepsToPrimary() throws Exception {
        SassShadows accessory = new SassShadows(false);
        SassShadows.Peer primary = accessory.onboard(22, false);
        // The switch-back request succeeds, and the reaction registered for it then drops both the
        // headset and A2DP connections to this device; that drop is what the task must see as the
        // switch back.
        accessory.host.answer(PREFIX + "REQUEST_TYPE_SASS_SWITCH_BACK", BundleUtils2.successBundle());
        accessory.reactions.put(PREFIX + "REQUEST_TYPE_SASS_SWITCH_BACK", () -> {
            accessory.headset.disconnect(accessory.device);
            accessory.a2dp.disconnect(accessory.device);
        });
        // The primary's start, a status with count 2, goes out only once the task listens.
        accessory.whenTaskListens = () -> primary.send(FlagRegistry.buildStatusMessage(2, SWITCH_BACK));

        FeatureTestActivity activity = accessory.runStarted(30_000);

        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("[Secondary]Received A2DP connection."));
        assertTrue(log, log.contains("Secondary gets initial connection"));
        assertTrue(log, log.contains("Provider switches back to disconnect secondary"));
        assertEquals(activity.getString(R.string.test_result, "SUCCESS"), SassShadows.verdict());
        // The first message back to the primary has count_ 4, the same count the scripted
        // secondary sends the primary in the switch-back primary test.
        assertEquals(4, primary.received.get(0).count_);
        SpotTestRequestMessage report = primary.received.get(1);
        assertEquals(SWITCH_BACK, report.name_);
        // Step 2 (initial connection) passed, then step 3 with the switch-back latency in ms.
        assertEquals(2, report.items_.size());
        SpotTestStatusMessage connected = (SpotTestStatusMessage) report.items_.get(0);
        SpotTestStatusMessage switchedBack = (SpotTestStatusMessage) report.items_.get(1);
        // retryCount_ carries the step number here, and enabled_ whether that step passed.
        assertEquals(2, connected.retryCount_);
        assertTrue(connected.enabled_);
        assertEquals(3, switchedBack.retryCount_);
        assertTrue(switchedBack.errorCode_ < 7000);
    }
}
