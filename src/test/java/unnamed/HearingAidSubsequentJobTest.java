/*
 * Runs subsequent-pairing row 212 for a monaural left aid. The aid first advertises discoverably
 * with its group info. The pairing hook treats any request that doesn't carry ACCOUNT_KEY as the
 * initial pairing; on that request it starts advertising the account-key filter from RANDOM and
 * pushes the result to every registered scan callback before returning the broadcasts. pairing
 * adds the account-key write step and the SEND_ACCOUNT_KEY broadcast only on the initial pairing,
 * the one place these broadcasts hand the key to the task. The log must then show the key, one
 * device with it, a subsequent pair and one passed round.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;
import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.security.MessageDigest;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hearing-aid subsequent pairing (category 3; its own class: the task scans 20 s twice), run from
 * its test row against a monaural hearing aid that advertises its group info, is paired by Play
 * services, then advertises its account-key filter from a random address.
 */
@RunWith(RobolectricTestRunner.class)
public final class HearingAidSubsequentJobTest {
    private static final String DISCOVERY = "com.google.android.gms.nearby.discovery.";
    /**
     * The key the aid receives on the initial pairing; any later request carrying it counts as
     * subsequent.
     */
    private static final byte[] ACCOUNT_KEY = {0x04, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7, 7};
    private static final byte[] SIRK = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    private static final String PUBLIC = "11:22:33:44:55:66";
    /**
     * The address the account-key filter is advertised from, different from PUBLIC.
     */
    private static final String RANDOM = "5A:22:33:44:55:77";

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
    public void subsequentPairing_monaural_findsTheAccountKeyFilter_andPairsWithTheKey() throws Exception {
        // Discoverable: model id, then the group info field (type 11): member type 0 (left), set
        // size 1 and the first 4 bytes of SHA-256 of the set identity resolving key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(SIRK);
        byte[] discoverable = {0x00, (byte) 0xA1, (byte) 0xB2, 0x00, 0x6B, 0, 1, hash[0], hash[1], hash[2], hash[3]};
        shadows.advertise(PUBLIC, new int[] {0xFE2C}, discoverable);
        shadows.host.setPairing(request -> {
            // Arrays.equals gives false for a missing key, so a request with no KEY extra also
            // counts as initial.
            boolean initial = !Arrays.equals(ACCOUNT_KEY, request.getByteArray(DISCOVERY + "KEY"));
            String address = request.getString(DISCOVERY + "BLE_ADDRESS");
            if (initial) {
                // Once it holds the key, the hearing aid advertises its account-key filter.
                try {
                    // accountKeyData builds the service data from the key and the two given bytes.
                    android.bluetooth.le.ScanResult result = shadows.advertise(RANDOM, new int[] {0xFE2C},
                            AudioShadows.accountKeyData(ACCOUNT_KEY, new byte[] {0x12, 0x34}));
                    // The running scan hears it too.
                    for (android.bluetooth.le.ScanCallback callback
                            : shadowOf(shadows.adapter.getBluetoothLeScanner()).getScanCallbacks()) {
                        // Only the callbacks registered at the moment of the initial pairing
                        // receive this call.
                        callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, result);
                    }
                } catch (Exception e) {
                    // Wrapped so the lambda throws no checked exception; a failed advertise then
                    // ends the run with this exception.
                    throw new IllegalStateException(e);
                }
            }
            return pairing(address, initial);
        });

        // Row 212, whose verdict is checked below.
        FeatureTestActivity activity = AudioShadows.run(AudioShadows.hearingAidRow(212, AudioChannel.MONAURAL_LEFT));

        String log = AudioShadows.log(activity);
        // The key in the log must be the one the SEND_ACCOUNT_KEY broadcast carried.
        assertTrue(log, log.contains("Account key is " + HexFormatter.hex.encode(ACCOUNT_KEY)));
        // Exactly one device is expected, since only RANDOM advertises the filter for this key.
        assertTrue(log, log.contains("The number of unique devices with account key "
                + HexFormatter.hex.encode(ACCOUNT_KEY) + " is 1, as expected."));
        assertTrue(log, log.contains("Subsequent Pair succeeded."));
        assertTrue(log, log.contains("Subsequent pairing test passed. Passed rate: 1/1 times."));
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(212));
    }

    /**
     * What Play services broadcasts for a pair request with the hearing aid at the address: its
     * steps (the group info with the key), the account key on the initial pairing, the finish and
     * the LE audio connection.
     */
    private static Intent[] pairing(String address, boolean initial) {
        byte[] groupInfo = new byte[20];
        groupInfo[0] = 2;
        groupInfo[1] = 0;
        groupInfo[2] = 1;
        groupInfo[3] = 1;
        System.arraycopy(SIRK, 0, groupInfo, 4, 16);
        java.util.List<Intent> progress = new java.util.ArrayList<>();
        for (String label : new String[] {"Connect GATT", "Handshake", "Get Group Info", "Create bond"}) {
            progress.add(new Intent(AudioShadows.PROGRESS).putExtra(DISCOVERY + "EXTRA_INTERNAL_PAIRING_STEP", label)
                    .putExtra(DISCOVERY + "BLE_ADDRESS", address).putExtra(DISCOVERY + "EXTRA_DATA", groupInfo));
        }
        // Only the initial pairing writes the key; a subsequent request already carries it, so
        // both intents are left out.
        if (initial) {
            progress.add(new Intent(AudioShadows.PROGRESS).putExtra(DISCOVERY + "EXTRA_INTERNAL_PAIRING_STEP", "Write account key")
                    .putExtra(DISCOVERY + "BLE_ADDRESS", address));
            // BONDED_ADDRESS ties the key to the address that was just paired.
            progress.add(new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                    .putExtra(DISCOVERY + "BONDED_ADDRESS", address).putExtra(DISCOVERY + "ACCOUNT_KEY", ACCOUNT_KEY));
        }
        // Both kinds of pairing end with the finish step and the LE audio connection.
        progress.add(new Intent(AudioShadows.PROGRESS).putExtra(DISCOVERY + "EXTRA_STEP", BroadcastConstants$Step.FINISHED));
        progress.add(new Intent("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
                .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE,
                        android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)));
        return progress.toArray(new Intent[0]);
    }
}
