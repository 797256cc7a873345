/*
 * Robolectric tests for LE-audio rows 202 and 200, run through AudioShadows. Each advertises the
 * provider, chooses what account key Play services reports after pairing (none or a key), runs the
 * row, and checks the verdict, the log and the last request bundle recorded by the shadow host.
 * Row 202 passes only when no key gets written. Row 200 pairs once, then its run callback triggers
 * a second, temporary bond with a different key.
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
 * LE-audio sharing and temporary pairing (category 4), each run from its test row against an
 * accessory played through the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class LeAudioSharingJobsTest {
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
    public void temporaryPairWithWrongKey_writeAttemptWithoutKey_passes() throws Exception {
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});
        // The provider rejects the wrong key: Play services reports the write attempt, no key.
        shadows.pairingSucceeds(discoverable.getDevice(), null);

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.leAudioRow(202));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(202));
        assertTrue(log, log.contains("Write account key failed as expected."));
        // The last recorded request is the temporary bond: its audio-sharing flag is set and its
        // mock byte array starts with 0xFE.
        android.os.Bundle request = shadows.host.requests.get(shadows.host.requests.size() - 1);
        assertTrue(request.getBoolean("com.google.android.gms.nearby.discovery.EXTRA_IS_TEMP_BOND_FOR_AUDIO_SHARING"));
        assertEquals((byte) 0xFE, request.getByteArray("com.google.android.gms.nearby.discovery.EXTRA_MOCK_BYTE_ARRAY")[0]);
    }

    @Test
    public void temporaryPairWithWrongKey_keyWritten_fails() throws Exception {
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});
        // With a key reported, the write goes through, which row 202 counts as a failure.
        shadows.pairingSucceeds(discoverable.getDevice(), ACCOUNT_KEY);

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.leAudioRow(202));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, AudioShadows.verdict(202));
        assertTrue(log, log.contains("Should not write account key successfully."));
    }

    @Test
    public void initialThenTemporaryPair_keepsAccountKeyFilter_passes() throws Exception {
        byte[] tempKey = {0x04, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};
        // Discoverable: model id, flags, capability map (kind 8) with LE audio sharing set.
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2, 0x00, 0x18, 0x02});
        // A second advertisement at another address carries account-key data built from
        // ACCOUNT_KEY with the two bytes 0x12 and 0x34.
        shadows.advertise("5A:22:33:44:55:77", new int[] {FAST_PAIR},
                AudioShadows.accountKeyData(ACCOUNT_KEY, new byte[] {0x12, 0x34}));
        shadows.pairingSucceeds(discoverable.getDevice(), ACCOUNT_KEY);

        // Play services writes a new (temporary) key for the second, temporary bond.
        FeatureTestActivity activity = AudioShadows.run(AudioShadows.leAudioRow(200), running -> {
            if (AudioShadows.log(running).contains("Receive account key")) {
                shadows.pairingSucceeds(discoverable.getDevice(), tempKey);
            }
        });

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(200));
        assertTrue(log, log.contains("account key count: 3"));
        assertTrue(log, log.contains("OOB bit was NOT set and LE audio sharing set in FP capability map as expected."));
        // Data built from ACCOUNT_KEY must not match tempKey, and the log names that key in
        // HexFormatter.DEFAULT form.
        assertTrue(log, log.contains("Account key data wasn't recognized by temporary account key ("
                + HexFormatter.DEFAULT.format(tempKey) + ")."));
        android.os.Bundle tempBond = shadows.host.requests.get(shadows.host.requests.size() - 1);
        assertTrue(tempBond.getBoolean("com.google.android.gms.nearby.discovery.EXTRA_IS_TEMP_BOND_FOR_AUDIO_SHARING"));
    }
}
