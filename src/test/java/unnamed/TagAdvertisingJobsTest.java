/*
 * Runs tag rows 51 and 52 against a TagShadows tag and checks that each fails for the expected
 * reason. For the rotation test, a second thread moves the tag's clock on while the task runs and
 * is interrupted once the run returns. The protection test runs the default tag unchanged. A fresh
 * linked tag is made before each test and closed after it.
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
 * The category 2 (locator tag) tests of what the tag advertises over time (EID and MAC rotation,
 * unwanted tracking protection mode), run from the test row's FeatureTestActivity against a tag
 * played by Robolectric's Bluetooth shadows (TagShadows) whose clock the test moves on.
 */
@RunWith(RobolectricTestRunner.class)
public final class TagAdvertisingJobsTest {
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
    public void advertisementRotation_eidRotatesWithoutTheMac_fails() throws Exception {
        // Once provisioned, the tag's clock moves on by one EID period (1024 s): its EID changes
        // while it keeps its address.
        Thread rotation = new Thread(() -> {
            try {
                // Waits, polling every 20 ms, until eik is set, which happens once the tag is
                // provisioned; the clock is then moved after a further 3 s.
                while (tag.eik == null) {
                    Thread.sleep(20);
                }
                Thread.sleep(3000);
                tag.bootSeconds -= 1024;
            } catch (InterruptedException e) {
                // Restores the interrupt flag and lets the thread end. If the tag is never
                // provisioned, the loop polls until the interrupt sent after the run ends its
                // sleep.
                Thread.currentThread().interrupt();
            }
        });
        rotation.start();

        FeatureTestActivity activity = tag.run(51, 40);
        rotation.interrupt();

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(51));
        // The task saw the first rotation, then failed because the address stayed the same.
        assertTrue(log, log.contains("Rotation #1 detected: EID="));
        assertTrue(log, log.contains("EID rotated, but MAC address did not"));
    }

    @Test
    public void unwantedTrackingProtection_tagRefusingActivation_fails() throws Exception {
        // The tag knows no unwanted tracking protection: it answers the activation, authenticated
        // with the key derived from its EIK, as unauthenticated.
        FeatureTestActivity activity = tag.run(52, 40);

        String log = TagShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, TagShadows.verdict(52));
        assertTrue(log, log.contains("Activating unwanted tracking protection with a valid key"));
        assertTrue(log, log.contains("Could not authenticate activating unwanted tracking protection mode"));
        assertTrue(log, log.contains("Clearing EIK"));
    }
}
