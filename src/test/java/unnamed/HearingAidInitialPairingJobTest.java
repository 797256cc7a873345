/*
 * Runs hearing-aid row 211 for a monaural left aid through AudioShadows and expects five
 * successful rounds. The aid advertises discoverable service data with its group info. The host's
 * pairing hook answers every request with the broadcasts that pairing builds for the requested
 * address, so each round sees the steps with group info, the finish and an LE audio connection.
 * The log must contain each success line exactly five times plus the 5/5 summary, and the row's
 * verdict must be success. tearDown destroys the shadows, so no state carries over to the next
 * test.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;
import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.security.MessageDigest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Hearing-aid initial pairing (category 3; its own class: the task runs its five rounds of a 20 s
 * scan and a 5 s wait before unpairing), run from its test row against a monaural hearing aid that
 * advertises its group info and is paired by Play services in each round.
 */
@RunWith(RobolectricTestRunner.class)
public final class HearingAidInitialPairingJobTest {
    /**
     * Prefix of the extra names read from requests and put on the broadcasts.
     */
    private static final String DISCOVERY = "com.google.android.gms.nearby.discovery.";
    private static final byte[] SIRK = {1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16};
    /**
     * The aid's public address; each broadcast carries whatever address the request names.
     */
    private static final String PUBLIC = "11:22:33:44:55:66";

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
    public void initialPairing_monaural_passesAllRounds() throws Exception {
        // Discoverable: model id, then the group info field (type 11): member type 0 (left), set
        // size 1 and the first 4 bytes of SHA-256 of the set identity resolving key.
        byte[] hash = MessageDigest.getInstance("SHA-256").digest(SIRK);
        byte[] discoverable = {0x00, (byte) 0xA1, (byte) 0xB2, 0x00, 0x6B, 0, 1, hash[0], hash[1], hash[2], hash[3]};
        shadows.advertise(PUBLIC, new int[] {0xFE2C}, discoverable);
        // Every pair request, in every round, is answered with the intents for the address it asks
        // for.
        shadows.host.setPairing(request -> pairing(request.getString(DISCOVERY + "BLE_ADDRESS")));

        // The limit of 240 is well above the five rounds of a 20 s scan and a 5 s wait, 125 s in
        // total.
        FeatureTestActivity activity = AudioShadows.run(AudioShadows.hearingAidRow(211, AudioChannel.MONAURAL_LEFT), 240, running -> { });

        String log = AudioShadows.log(activity);
        // Matches the way the log prints the bytes: two lowercase hex digits each, separated by
        // commas, so 0x0B prints as 0b.
        String hashPrefix = String.format("%02x, %02x, %02x, %02x", hash[0], hash[1], hash[2], hash[3]);
        // A count of 5 for each line means every round reached that step.
        assertEquals(log, 5, count(log, "Initial Pair succeeded."));
        assertEquals(log, 5, count(log, "LE Audio connection established with all expected devices."));
        assertEquals(log, 5, count(log, "Hashed set identity resolving key value first 4 bytes is ["
                + hashPrefix + "], as expected."));
        assertTrue(log, log.contains("Initial pairing test passed. Passed rate: 5/5 times."));
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(211));
    }

    /**
     * What Play services broadcasts for an initial pair request with the hearing aid at the
     * address: its steps (the group info with the key), the account key write, the finish and the
     * LE audio connection.
     */
    private static Intent[] pairing(String address) {
        // 20 bytes: four header bytes, then the 16-byte SIRK copied from offset 4.
        byte[] groupInfo = new byte[20];
        groupInfo[0] = 2;
        groupInfo[1] = 0;
        groupInfo[2] = 1;
        groupInfo[3] = 1;
        System.arraycopy(SIRK, 0, groupInfo, 4, 16);
        // Every labelled step intent carries the same address and group info.
        java.util.List<Intent> progress = new java.util.ArrayList<>();
        for (String label : new String[] {"Connect GATT", "Handshake", "Get Group Info", "Create bond", "Write account key"}) {
            progress.add(new Intent(AudioShadows.PROGRESS).putExtra(DISCOVERY + "EXTRA_INTERNAL_PAIRING_STEP", label)
                    .putExtra(DISCOVERY + "BLE_ADDRESS", address).putExtra(DISCOVERY + "EXTRA_DATA", groupInfo));
        }
        // The finish step comes after all labelled steps and before the LE audio connection
        // broadcast for the device at the address.
        progress.add(new Intent(AudioShadows.PROGRESS).putExtra(DISCOVERY + "EXTRA_STEP", BroadcastConstants$Step.FINISHED));
        progress.add(new Intent("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
                .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
                .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE,
                        android.bluetooth.BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address)));
        return progress.toArray(new Intent[0]);
    }

    private static int count(String log, String line) {
        // With limit -1, trailing empty pieces are kept, so n occurrences always give n + 1
        // pieces; quote makes dots and brackets in the line literal. For example, "a.b.a" split on
        // "a" gives three pieces, a count of 2.
        return log.split(java.util.regex.Pattern.quote(line), -1).length - 1;
    }
}
