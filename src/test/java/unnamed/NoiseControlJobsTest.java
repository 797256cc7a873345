/*
 * One Robolectric test that runs core test 9 through AccessoryDataShadows, which wraps the
 * provider shadow. It builds paired-run arguments, queues a message-stream event to send after
 * pairing, and serves an ANC state. While the run goes on, it ticks modes on the screen. The test
 * then checks the GetANCState and SetANCState log lines, the verdict, and the ANC mode the
 * provider ends in.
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
 * The core category's active noise control test, run from its feature test screen against a
 * paired provider: it reads the provider's state and sets each supported mode in turn.
 */
@RunWith(RobolectricTestRunner.class)
public class NoiseControlJobsTest {
    private AccessoryShadows provider;
    /**
     * Built on the same provider, so its events and ANC state go through that provider's link.
     */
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
    public void ancVerification_cyclesThroughTheSupportedModes() throws Exception {
        // paired(1) returns the arguments handed to run below.
        Bundle args = data.paired(1);
        // A session nonce event carrying two bytes, sent once pairing finishes.
        Bundle nonce = AccessoryDataShadows.event("SESSION_NONCE");
        nonce.putByteArray(AccessoryDataShadows.EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_NONCE", new byte[] {0x5A, 0x5B});
        data.sendsAfterPairing(nonce);
        // Supports Off and ANC (0b00101000) in its UI and from the phone, is in ANC.
        data.servesAnc(0x28, 0x28, 0x08);

        // The callback ticks "Off" and "ANC" on the screen, the same two modes the provider
        // reports as supported.
        FeatureTestActivity activity = data.run(9, args, 55, screen -> data.ticksModes("Off", "ANC"));

        String log = log(activity);
        assertTrue(log, log.contains("[GetANCState] Settable toggles match supported modes"));
        assertTrue(log, log.contains("[SetANCState] Try to set ANC state from ANC to Off"));
        assertTrue(log, log.contains("[SetANCState] Try to set ANC state from Off to ANC"));
        assertTrue(log, log.contains("[SetANCState] Current state matches setting state"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(9));
        // Going from ANC to Off and back leaves the provider in 0x08, the mode it started in.
        assertEquals(0x08, data.ancMode);
    }
}
