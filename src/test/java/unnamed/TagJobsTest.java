/*
 * Runs the category 2 provisioning, unprovisioning, non-owner provisioning, firmware revision and
 * EIK rotation tests end to end, each against a fresh tag. Each test is judged three ways: by the
 * verdict ResultLogger recorded, by the text of the activity's log view, and by the tag's own
 * state. The served list shows which beacon actions passed authentication, in order, and eik shows
 * what the tag ended with. Knobs set on the tag before run (extra owner key, two buds, a refusal
 * status, a component count) pick the case under test.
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
 * The category 2 (locator tag) tests, each run from its test row's FeatureTestActivity against a
 * tag played by Robolectric's Bluetooth shadows (TagShadows).
 */
@RunWith(RobolectricTestRunner.class)
public final class TagJobsTest {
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
    public void provisioning_pairsSetsTheEikAndFindsTheTagByItsEid() throws Exception {
        // The first argument picks the row of the test list; the second is the most real seconds
        // the run may take before it returns anyway.
        FeatureTestActivity activity = tag.run(40, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(40));
        // Read from the tag's parameters, decrypted with the account key.
        assertTrue(log, log.contains("Beacon calibrated power: -20"));
        assertTrue(log, log.contains("Device found"));
        // The EIK was set, and the reset after the run cleared it again.
        assertTrue(tag.served.toString(), tag.served.contains(0x02) && tag.served.contains(0x03));
        assertNull(tag.eik);
    }

    @Test
    public void unprovisioning_clearsTheEik() throws Exception {
        // Served holds only actions that passed authentication, so the 0x03 check below means the
        // clear passed its EIK-hash proof.
        FeatureTestActivity activity = tag.run(41, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(41));
        // The tag's provisioning state answer, read before clearing.
        assertTrue(log, log.contains("Provisioning state verified."));
        assertTrue(tag.served.toString(), tag.served.contains(0x03));
        assertNull(tag.eik);
    }

    @Test
    public void nonOwnerProvisioning_provisionsWithTheValidatorsNonOwnerKey() throws Exception {
        // The tag already has its owner's account key; the validator's pairing adds a second one.
        ByteString ownerKey = ByteString.fromString("04112233445566778899aabbccddeeff");
        // Added before the run, so ownerKey() returns this key and the validator's later pairing
        // key becomes the non-owner one; provisioning-state answers to the validator then lack the
        // owner bit.
        tag.accountKeys.add(ownerKey);
        // The EIK ends up set through the branch of answer that accepts a request authenticated by
        // the current EIK and decrypts the new EIK with the last account key written.
        FeatureTestActivity activity = tag.run(53, 50);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(53));
        assertTrue(log, log.contains("Setting EIK using non-owner account key"));
        // The second EIK (marker BC) was set by the request that proved the first one.
        assertEquals("BC".repeat(32), ByteStrings.toHexString(tag.eik));
    }

    @Test
    public void firmwareVersion_readsTheRevisionWhileBonded() throws Exception {
        // The revision comes from the device information service, whose value each link copies
        // from firmwareRevision when it is made.
        FeatureTestActivity activity = tag.run(59, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(59));
        assertTrue(log, log.contains("Trying to read firmware version"));
    }

    @Test
    public void rotateEik_tagIsFoundByTheNewEik() throws Exception {
        FeatureTestActivity activity = tag.run(42, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(42));
        // The rotation is a set-EIK action on a provisioned tag, so its data must carry the 8-byte
        // hash of the current EIK over the nonce after the encrypted new EIK.
        assertTrue(log, log.contains("Rotating EIK to " + "4344".repeat(16)));
    }

    @Test
    public void rotateEik_twoBudTag_eachLoneBudRejectsTheRotation() throws Exception {
        // Must come before run so the test list is built for two trackable components; each
        // placement prompt then makes one bud advertise alone, and a lone bud refuses an EIK write
        // with loneBudRefusal.
        tag.twoBuds();
        // 90 s leaves room for two rotation attempts, each after its own placement prompt.
        FeatureTestActivity activity = tag.run(42, 90);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, TagShadows.verdict(42));
        assertTrue(log, log.contains("Rotation failed - right, "));
        assertTrue(log, log.contains("Rotation failed - left, "));
    }

    @Test
    public void rotateEik_loneBudRefusingTheAuthentication_fails() throws Exception {
        tag.twoBuds();
        // With the refusal status set to UNAUTHENTICATED, the validator treats the refusal as an
        // authentication failure and the test fails, where the default INVALID_VALUE passes.
        tag.loneBudRefusal = TagShadows.UNAUTHENTICATED;
        FeatureTestActivity activity = tag.run(42, 60);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(42));
        assertTrue(log, log.contains("EIK rotation failed: The tag refused the request's authentication."));
    }

    @Test
    public void provisioning_failsWhenTheTagReportsOtherTrackableComponents() throws Exception {
        // The test is configured for one trackable component; the tag says it has two.
        tag.trackableComponents = 2;
        // The count reaches the validator in byte 8 of the beacon parameters, which are read
        // before any EIK write.
        FeatureTestActivity activity = tag.run(40, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(40));
        assertTrue(log, log.contains("Unexpected trackable components"));
        // No EIK write was served, so the run stopped before provisioning.
        assertFalse(tag.served.toString(), tag.served.contains(0x02));
    }
}
