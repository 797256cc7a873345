/*
 * Runs the tag authentication rows 56, 48, 49 and 57 against a TagShadows tag that is made and
 * linked before each test and closed after it. A test may first change the tag, through a
 * TagShadows2 helper, twoBuds, or fields such as calibratedPower and encryptionScheme. It then
 * runs the row with a bound of 40 and checks the verdict and key log lines. The same row can pass
 * or fail with the tag: row 56 passes with a tag that refuses a retry on the same link and fails
 * with the default tag, which accepts it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The category 2 (locator tag) tests of authentication, each run from its test row's
 * FeatureTestActivity against a tag played by Robolectric's Bluetooth shadows (TagShadows, with
 * the extras of TagShadows2).
 */
@RunWith(RobolectricTestRunner.class)
public final class TagAuthJobsTest {
    private TagShadows tag;

    @Before
    public void setUp() throws Exception {
        tag = new TagShadows(0x0A1B2C, "11:22:33:44:55:66");
        tag.linkPlayServices();
    }

    @After
    public void tearDown() {
        tag.close();
    }

    @Test
    public void authRetry_tagThatRefusesTheRetry_passes() throws Exception {
        // Makes the tag refuse a second authentication on the same connection, the behaviour the
        // row expects.
        TagShadows2.refuseRetryOnSameLink(tag);
        // The calibrated power set here is echoed in the log.
        tag.calibratedPower = -33;

        FeatureTestActivity activity = tag.run(56, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(56));
        assertTrue(log, log.contains("Beacon calibrated power: -33"));
        assertTrue(log, log.contains("Retrying authentication on the same connection"));
    }

    @Test
    public void authRetry_tagThatTakesTheRetry_fails() throws Exception {
        FeatureTestActivity activity = tag.run(56, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(56));
        assertTrue(log, log.contains("Retrying authentication on the same connection should have failed"));
    }

    @Test
    public void configOpsAuth_rejectsEveryInvalidKey_passes() throws Exception {
        // With scheme 2 the task logs the SECP160R1 curve checked below.
        tag.encryptionScheme = 2;

        FeatureTestActivity activity = tag.run(48, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(48));
        assertTrue(log, log.contains("Elliptic curve: CURVE_DEFAULT_SECP160R1"));
        assertTrue(log, log.contains("Clearing EIK with invalid EIK hash"));
    }

    @Test
    public void configOpsAuth_twoBudTag_findsBothBudsDockedAndUndocked() throws Exception {
        // A two-bud tag makes the task also validate the all-undocked configuration.
        tag.twoBuds();

        FeatureTestActivity activity = tag.run(48, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(48));
        assertTrue(log, log.contains("Validating authentication in all-undocked configuration"));
    }

    @Test
    public void ringingOpsAuth_tagRefusesAnInvalidRingKey_passes() throws Exception {
        FeatureTestActivity activity = tag.run(49, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(49));
        // The tag is found by its EID at its configured address, with rssi -50.
        assertTrue(log, log.contains("componentless found by EID at 11:22:33:44:55:66 rssi=-50"));
        assertTrue(log, log.contains("Ringing with invalid Ring Key"));
        // The tag served no ring action with the invalid key.
        assertTrue(tag.served.toString(), !tag.served.contains(0x05) && !tag.served.contains(0x06));
    }

    @Test
    public void accessoryNonOwnerInformation_tagRefusingUtpDeactivation_fails() throws Exception {
        // The tag knows no unwanted tracking protection: the deactivation, authenticated with the
        // key derived from its EIK, is answered as unauthenticated before any non-owner read.
        FeatureTestActivity activity = tag.run(57, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(57));
        assertTrue(log, log.contains("Deactivating unwanted tracking protection with a valid key"));
        assertTrue(log, log.contains("Could not authenticate deactivating unwanted tracking protection mode"));
    }
}
