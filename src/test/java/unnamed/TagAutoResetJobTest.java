/*
 * Checks that a tag paired but never provisioned resets itself before a late provisioning attempt.
 * The tag's 300 s reset timer fires during the test's 320 s wait, so the validator can neither
 * find the tag by its account-key filter nor authenticate to it. setUp gives each run a fresh tag
 * and links the validator service to the Fast Pair host, and tearDown stops the tag's radio
 * thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tag auto reset test (54), run from its test row's FeatureTestActivity against a tag played
 * by TagShadows that resets itself five minutes after a pairing that no provisioning followed.
 * The test waits 320 s in real time before it tries to provision.
 */
@RunWith(RobolectricTestRunner.class)
public final class TagAutoResetJobTest {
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
    public void autoReset_tagForgetsTheAccountKeyAndRejectsProvisioning() throws Exception {
        // Must be set before the pairing, because takeAccountKey reads it when the key arrives to
        // schedule the reset.
        tag.autoResetSeconds = 300;
        // Called again after linkPlayServices, so the test knows which key the run's pairing
        // writes and can match its hex form in the scan line.
        ByteString accountKey = tag.nextPairingWritesNewKey();

        // Gives 420 s of real time for the 320 s wait and the scan, connection and read that
        // follow it.
        FeatureTestActivity activity = tag.run(54, 420);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(54));
        assertTrue(log, log.contains("Waiting for 320 seconds"));
        assertTrue(log, log.contains("Scanning by Account Key " + ByteStrings.toHexString(accountKey)));
        // The reset tag no longer advertises the key's filter, and refuses the key's requests.
        assertTrue(log, log.contains("Not found by account key, connecting to 11:22:33:44:55:66"));
        assertTrue(log, log.contains("Reading beacon parameters"));
        // The parameters read is refused as unauthenticated, because the reset left no account key
        // to check its HMAC against.
        assertFalse(log, log.contains("Beacon calibrated power"));
        assertTrue(tag.accountKeys.isEmpty());
        assertNull(tag.eik);
    }
}
