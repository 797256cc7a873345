/*
 * Runs three core accessory-control tests through FeatureTestActivity against a provider set up by
 * AccessoryShadows. The provider has model 0x00A1B2 and a fixed address, is linked to Play
 * services and has the core tests registered. AccessoryDataShadows scripts the provider's side,
 * such as ring acknowledgement, a nonce after pairing or an ANC state, before data.run starts a
 * test by number with pairing arguments and 30 as its third argument. Each test checks the
 * activity's log text and the recorded verdict for that test number. tearDown unlinks the provider
 * so the next setUp links a fresh one.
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
 * The core category's accessory-control tests (ringing with and without timeout, disabling active
 * noise control), run from their feature test screen against a paired provider.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryControlJobsTest {
    private AccessoryShadows provider;
    private AccessoryDataShadows data;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        // Takes the provider configured above, so it is built last.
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
    public void ringDevice_isAcknowledgedAndSyncsItsState() throws Exception {
        data.ringsOnRequest();

        // Test 81 runs with the arguments from paired(1), and its screen callback does nothing.
        FeatureTestActivity activity = data.run(81, data.paired(1), 30, screen -> { });

        String log = log(activity);
        assertTrue(log, log.contains("The DeviceType is HEADPHONES"));
        // (?s) lets .* span line breaks in the multi-line log; the ack time may be any whole
        // number of milliseconds.
        assertTrue(log, log.matches("(?s).*Receive Ack \\d+ms within the threshold 1000ms.*"));
        assertTrue(log, log.matches("(?s).*Received syncing ringing status \\S+ correctly.*"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(81));
    }

    @Test
    public void ringWithTimeout_sendsTheFiveSecondTimeout() throws Exception {
        data.ringsOnRequest();

        FeatureTestActivity activity = data.run(82, data.paired(1), 30, screen -> { });

        String log = log(activity);
        assertTrue(log, log.contains("Start ringing for 5 seconds"));
        // The Ring event text must contain 05 somewhere inside one run of non-space characters.
        assertTrue(log, log.matches("(?s).*Send Ring event \\S*05\\S* successfully.*"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(82));
    }

    @Test
    public void ancDisable_stateReportsTheModesAndNoToggle() throws Exception {
        Bundle args = data.paired(1);
        Bundle nonce = AccessoryDataShadows.event("SESSION_NONCE");
        // The nonce bytes 0x5A and 0x5B appear in the log as 5A5B; the check upper-cases the log,
        // so the case of the hex digits does not matter.
        nonce.putByteArray(AccessoryDataShadows.EVENT_PREFIX + "EXTRA_MESSAGE_STREAM_NONCE", new byte[] {0x5A, 0x5B});
        data.sendsAfterPairing(nonce);
        // Supports Off and ANC (0b00101000), shows no ANC toggle, is in ANC.
        data.servesAnc(0x28, 0, 0x08);

        // The screen callback ticks Off and ANC, the modes the provider reports as supported.
        FeatureTestActivity activity = data.run(19, args, 30, screen -> data.ticksModes("Off", "ANC"));

        String log = log(activity);
        assertTrue(log, log.toUpperCase().contains("[SESSIONNONCE] SHA256NONCE=5A5B"));
        assertTrue(log, log.contains("[GetANCState] Octet 5 matches supported modes"));
        // Octet 6 is the zero second argument given to servesAnc, printed as eight binary digits.
        assertTrue(log, log.contains("[GetANCState] Octet 6 is 0b00000000"));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(19));
    }
}
