/*
 * Runs integration rows of FeatureTestActivity against an accessory simulated by AudioShadows.
 * Each test advertises one or two scan results, scripts how pairing behaves, runs a row by its
 * number, then checks the verdict stored for that row and lines of the activity log. Row 119 looks
 * for the CAS UUID in both advertisements, while row 83 with the LE spec compares advertised and
 * identity addresses when LE bonding is preferred. Fresh shadows are built before every test and
 * destroyed after it, so no advertisement or pairing script carries over. Every assertion passes
 * the log as its message, so a failure shows the whole run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The advertisement checks of the integration category, each run from its test row against an
 * accessory played through the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class AdvertisementAndAudioJobsTest {
    /**
     * Short UUIDs passed to advertise; the missing-CAS test leaves CAS out to make row 119 fail.
     */
    private static final int FAST_PAIR = 0xFE2C;
    private static final int CAS = 0x1853;
    /**
     * Shared by pairing and the account-key advertisement; the log prints it as hex, 04 then 01
     * through 0F, which the first test matches.
     */
    private static final byte[] ACCOUNT_KEY = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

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
    public void commonAudioServiceUuid_inBothAdvertisements_passes() throws Exception {
        // The same CAS service data goes into both advertisements, so the check finds it in each.
        byte[] casData = {0x01};
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR, CAS}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2}, casData);
        // This advertisement carries account-key data built from the key and two extra bytes,
        // under a second address.
        shadows.advertise("5A:22:33:44:55:77", new int[] {FAST_PAIR, CAS},
                AudioShadows.accountKeyData(ACCOUNT_KEY, new byte[] {0x12, 0x34}), casData);
        // Pairing is scripted against the discoverable device only, so the run pairs with the
        // first address.
        shadows.pairingSucceeds(discoverable.getDevice(), ACCOUNT_KEY);

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.integrationRow(119));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(119));
        // The log masks all but the last two octets of an address.
        assertTrue(log, log.contains("Paired with device (XX:XX:XX:XX:55:66) successfully."));
        assertTrue(log, log.contains("Account key: 040102030405060708090A0B0C0D0E0F"));
        // Splitting on the pass marker gives one more piece than there are matches, so subtracting
        // one counts the passes; two means both advertisements passed the legacy check.
        assertEquals(log, 2, log.split("Pass\\.\\.\\.\\.\\.\\.Legacy advertisement").length - 1);
    }

    @Test
    public void commonAudioServiceUuid_missing_fails() throws Exception {
        // Only the Fast Pair UUID is listed and no CAS data is given, which is what triggers the
        // failure message.
        shadows.advertise("11:22:33:44:55:66", new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.integrationRow(119));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, AudioShadows.verdict(119));
        assertTrue(log, log.contains("Advertisement and scan response did NOT contain CAS UUID in service data."));
    }

    @Test
    public void advertiseAddress_prefersLeBonding_identityAdvertised_andKeyAddressRotated_passes() throws Exception {
        // Marking the phone as LE Audio capable makes row 83 expect the accessory to prefer LE
        // bonding.
        shadowOf(shadows.adapter).setLeAudioSupported(android.bluetooth.BluetoothStatusCodes.FEATURE_SUPPORTED);
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});
        shadows.advertise("5A:22:33:44:55:77", new int[] {FAST_PAIR},
                AudioShadows.accountKeyData(ACCOUNT_KEY, new byte[] {0x12, 0x34}));
        // The flag value 0x40 here produces the passing run; the failing test passes 0x00 instead.
        shadows.leAudioPairingSucceeds(discoverable.getDevice(), ACCOUNT_KEY, 0x40);

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.integrationRowWithLeSpec(83));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(83));
        assertTrue(log, log.contains("Device prefer LE bonding, so the advertised address should be the same as identity"));
        assertTrue(log, log.contains("Pass......Both addresses are expected to be the same."));
        // The key-carrying advertisement uses a different address from the identity, which is what
        // the rotation check requires.
        assertTrue(log, log.contains("Advertised address contains account key is XX:XX:XX:XX:55:77 and identity address is XX:XX:XX:XX:55:66."));
        assertTrue(log, log.contains("Pass......Both addresses are expected to be different."));
    }

    @Test
    public void advertiseAddress_responseDeniesLeBondingOnLeAudioPhone_fails() throws Exception {
        shadowOf(shadows.adapter).setLeAudioSupported(android.bluetooth.BluetoothStatusCodes.FEATURE_SUPPORTED);
        android.bluetooth.le.ScanResult discoverable = shadows.advertise("11:22:33:44:55:66",
                new int[] {FAST_PAIR}, new byte[] {0x00, (byte) 0xA1, (byte) 0xB2});
        // With flag 0x00 on an LE Audio phone, pairing reports the prefers-LE-bonding flag as
        // false, and the row fails before any key advertisement is needed.
        shadows.leAudioPairingSucceeds(discoverable.getDevice(), ACCOUNT_KEY, 0x00);

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.integrationRowWithLeSpec(83));

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, AudioShadows.verdict(83));
        assertTrue(log, log.contains("Pairing process error. Reason: KeyBasedPairingExtensionResponse wrong flag of"
                + " prefers LE bonding: false, expected: true"));
    }
}
