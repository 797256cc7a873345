/*
 * A Robolectric test that advertises a discoverable provider through AudioShadows and makes each
 * Play services pairing succeed with a fixed account key. It runs integration row 87 and checks
 * its verdict and log. It then reads back the requests the shadow host recorded and checks the
 * key-based request flags sent with each start-pair request, in order.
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
 * The key-based request reserved-bits check of the integration category (its own class: four
 * pairings with a five-second idle each), run from its test row against an accessory played
 * through the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class KeyBasedRequestReservedBitsJobTest {
    /**
     * The 16-bit service id under which the advertisement's service data is placed.
     */
    private static final int FAST_PAIR = 0xFE2C;
    private static final byte[] ACCOUNT_KEY = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    /**
     * Created for each test and destroyed in tearDown.
     */
    private AudioShadows shadows;

    @Before
    public void setUp() throws Exception {
        shadows = new AudioShadows();
    }

    @After
    public void tearDown() {
        shadows.destroy();
    }

    @Test
    public void keyBasedRequestReservedBits_eachFlagValuePairs_passes() throws Exception {
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});
        // Every pairing of this device reports ACCOUNT_KEY, so all four rounds succeed.
        shadows.pairingSucceeds(discoverable.getDevice(), ACCOUNT_KEY);

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.integrationRow(87));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(87));
        // Splitting on the success line gives one more piece than there are matches, so minus one
        // counts pairings, here exactly four; the log masks all but the address's last two bytes.
        assertEquals(log, 4, log.split("Paired with device \\(XX:XX:XX:XX:55:66\\) successfully").length - 1);
        assertTrue(log, log.contains("Test passed"));
        // Without the LE spec test, bits 4 to 7 are the reserved ones the requests set.
        java.util.List<Integer> flags = new java.util.ArrayList<>();
        // Only start-pair requests are kept, so other request types cannot shift the order being
        // checked.
        for (android.os.Bundle request : shadows.host.requests) {
            if (FastPairModuleHost.REQUEST_TYPE_START_PAIR.equals(request.getString(FastPairModuleHost.EXTRA_REQUEST_TYPE))) {
                flags.add((Integer) request.getSerializable(
                        "com.google.android.gms.nearby.discovery.EXTRA_MOCK_KEY_BASED_PAIRING_REQUEST_FLAGS"));
            }
        }
        // Each request turns on one more lower bit: 8 is 0b1000, 12 is 0b1100, 14 is 0b1110 and 15
        // is 0b1111.
        assertEquals(java.util.Arrays.asList(8, 12, 14, 15), flags);
    }
}
