/*
 * Runs category 2 tests that rely on unwanted tracking protection against a tag with UTP support
 * switched on, using a new tag for each test. Each test starts one test row through tag.run, then
 * reads the screen's log and the row's verdict from TagShadows. It checks the tag's side through
 * what the tag recorded: the actions in served and the count of ringing components. Settings that
 * change how the tag behaves, such as honoursSkipFlag or twoBuds, are set before run, so the tag
 * answers the whole test that way.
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

/**
 * The category 2 tests that need a tag's unwanted tracking protection mode, run from their test
 * rows' FeatureTestActivity against a tag played by TagShadows that knows the UTP actions.
 */
@RunWith(RobolectricTestRunner.class)
public final class TagUtpJobsTest {
    private TagShadows tag;

    @Before
    public void setUp() throws Exception {
        tag = new TagShadows(0x0A1B2C, "11:22:33:44:55:66");
        tag.supportsUtp = true;
        tag.linkPlayServices();
    }

    @After
    public void tearDown() {
        // Closing the tag after each test keeps one test's tag, and its served record, out of the
        // next test.
        tag.close();
    }

    @Test
    public void ringingOpsAuthInUtpMode_tagSkipsTheRingAuthentication_passes() throws Exception {
        FeatureTestActivity activity = tag.run(50, 40);

        // The log serves as every assertion's message, so a failed check prints what the test
        // wrote.
        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(50));
        assertTrue(log, log.contains("Activating unwanted tracking protection mode"));
        assertTrue(log, log.contains("Ringing with invalid Ring Key, authentication expected to be skipped"));
        // The tag rang (and was stopped) with the key it could not check.
        assertTrue(tag.served.toString(), tag.served.contains(0x07) && tag.served.contains(0x05));
    }

    @Test
    public void ringingOpsAuthInUtpMode_tagCheckingTheRingKey_fails() throws Exception {
        // The tag now checks the ring key even in UTP mode, so the ring with an invalid key is
        // refused and the test is expected to fail.
        tag.honoursSkipFlag = false;

        FeatureTestActivity activity = tag.run(50, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(50));
        assertTrue(log, log.contains("Ringing with invalid Ring Key, authentication expected to be skipped"));
        // Unlike the passing case, 0x05 is never among the actions the tag served.
        assertFalse(tag.served.toString(), tag.served.contains(0x05));
    }

    @Test
    public void accessoryNonOwnerInformation_servedOnlyInUtpMode_passes() throws Exception {
        FeatureTestActivity activity = tag.run(57, 50);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(57));
        assertTrue(log, log.contains("Reading accessory non-owner information (should not succeed)"));
        assertTrue(log, log.contains("button is pressed"));
        // UTP mode was activated (twice, unpressed and pressed) and deactivated.
        assertTrue(tag.served.toString(), tag.served.contains(0x07) && tag.served.contains(0x08));
    }

    @Test
    public void accessoryNonOwnerRinging_ringsOnlyInUtpMode_passes() throws Exception {
        FeatureTestActivity activity = tag.run(58, 50);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(58));
        assertTrue(log, log.contains("Activating UTP mode and ringing using the accessory non-owner service"));
        assertTrue(log, log.contains("Deactivating UTP mode and trying to ring using the accessory non-owner service"));
        // No component is left ringing when the run ends.
        assertEquals(0, tag.ringingComponents);
    }

    @Test
    public void roleSwitch_twoBudTagInTrackingMode_isSkipped() throws Exception {
        // The buds ring for the owner (tracking mode).
        tag.twoBuds();

        FeatureTestActivity activity = tag.run(62, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(62));
        assertTrue(log, log.contains("BOTH_BUDS found by EID at 11:22:33:44:55:66"));
        assertTrue(log, log.contains("Tracking mode is supported - role swiitch support not required."));
        // The role switch check is skipped with a SUCCESS verdict, while the tag still served 0x05
        // in tracking mode.
        assertTrue(tag.served.toString(), tag.served.contains(0x05));
    }
}
