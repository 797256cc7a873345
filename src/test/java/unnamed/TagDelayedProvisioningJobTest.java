/*
 * Checks that provisioning 270 s after pairing, shortly before the tag's 300 s reset, still works.
 * The EIK write reaches the tag first, so when the reset timer fires it finds data id 0x02 among
 * the served actions and keeps the account key. setUp and tearDown give the run a fresh tag and
 * stop its radio thread afterwards.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The tag delayed provisioning test (55), run from its test row's FeatureTestActivity against a
 * tag played by TagShadows that resets itself five minutes after a pairing that no provisioning
 * followed. The test waits 270 s in real time before it provisions.
 */
@RunWith(RobolectricTestRunner.class)
public final class TagDelayedProvisioningJobTest {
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
    public void delayedProvisioning_tagStillTakesTheEikBeforeItsReset() throws Exception {
        // Read by takeAccountKey when the pairing's key arrives, so it has to be set before the
        // run.
        tag.autoResetSeconds = 300;
        // Replaces the key that linkPlayServices prepared, so the returned key is the one the
        // run's pairing writes and the scan line can be matched against it.
        ByteString accountKey = tag.nextPairingWritesNewKey();

        // Gives 380 s of real time for the 270 s wait plus the scan, parameter read and EIK write
        // around it.
        FeatureTestActivity activity = tag.run(55, 380);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(55));
        assertTrue(log, log.contains("Waiting for 270 seconds"));
        assertTrue(log, log.contains("Scanning by Account Key " + ByteStrings.toHexString(accountKey)));
        // Read from the tag's parameters, decrypted with the account key the tag still keeps.
        assertTrue(log, log.contains("Beacon calibrated power: -20"));
        assertTrue(log, log.contains("Setting EIK " + "4142".repeat(16)));
        // The EIK was set, and the reset after the run cleared it again.
        assertTrue(tag.served.toString(), tag.served.contains(0x02) && tag.served.contains(0x03));
        assertNull(tag.eik);
        // Exactly one key remains: the validator's pairing wrote only this one, and the reset left
        // it alone because an EIK write had been served.
        assertEquals(1, tag.accountKeys.size());
    }
}
