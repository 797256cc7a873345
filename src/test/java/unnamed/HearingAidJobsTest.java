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
 * Hearing-aid pairing (category 3), run from its test row against a hearing aid played through the
 * shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class HearingAidJobsTest {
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
    public void hearingAidRetroactivePairing_monaural_passes() throws Exception {
        FeatureTestActivity activity = retroactivePairing(AudioChannel.MONAURAL_LEFT, 0);

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(213));
        assertTrue(log, log.contains("Verified group info successfully."));
        assertTrue(log, log.contains("Retroactive pairing test passed."));
    }

    @Test
    public void hearingAidRetroactivePairing_groupInfoOfTheOtherSide_fails() throws Exception {
        FeatureTestActivity activity = retroactivePairing(AudioChannel.MONAURAL_LEFT, 1);

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.FAILURE, AudioShadows.verdict(213));
        assertTrue(log, log.contains("coordinated set member type is 1, but expected to be 0."));
        assertTrue(log, log.contains("Pairing failed."));
    }

    /**
     * Runs the retroactive pairing row against a hearing aid in pairing mode whose group info
     * (sent by Play services with the "Get Group Info" step) names the given set member type.
     */
    private FeatureTestActivity retroactivePairing(AudioChannel kind, int memberType) throws Exception {
        android.bluetooth.BluetoothDevice aid = shadows.adapter.getRemoteDevice("11:22:33:44:55:66");
        shadowOf(aid).setCreatedBond(true);
        String address = "com.google.android.gms.nearby.discovery.BLE_ADDRESS";
        String step = "com.google.android.gms.nearby.discovery.EXTRA_INTERNAL_PAIRING_STEP";
        // Group info: data id 2, member type, set size 1, key type 1, the 16-byte SIRK.
        byte[] groupInfo = new byte[20];
        groupInfo[0] = 2;
        groupInfo[1] = (byte) memberType;
        groupInfo[2] = 1;
        groupInfo[3] = 1;
        boolean[] answered = new boolean[2];

        return AudioShadows.run(AudioShadows.hearingAidRow(213, kind), running -> {
            String log = AudioShadows.log(running);
            if (!answered[0]) {
                // The phone's discovery finds the hearing aid in pairing mode.
                shadows.app.sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothDevice.ACTION_FOUND)
                        .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, aid));
                answered[0] = log.contains("Start pairing with");
            } else if (!answered[1] && log.contains("Waiting for device to be bonded")) {
                answered[1] = true;
                // The bond the task asked for, then Play services' retroactive pairing and the LE audio link.
                shadows.app.sendBroadcast(new android.content.Intent(android.bluetooth.BluetoothDevice.ACTION_BOND_STATE_CHANGED)
                        .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, aid)
                        .putExtra(android.bluetooth.BluetoothDevice.EXTRA_BOND_STATE, android.bluetooth.BluetoothDevice.BOND_BONDED));
                for (String label : new String[] {"Connect GATT", "Handshake", "Get Group Info", "Write account key"}) {
                    shadows.app.sendBroadcast(new android.content.Intent(AudioShadows.PROGRESS)
                            .putExtra(step, label).putExtra(address, aid.getAddress())
                            .putExtra("com.google.android.gms.nearby.discovery.EXTRA_DATA", groupInfo));
                }
                shadows.app.sendBroadcast(new android.content.Intent(AudioShadows.PROGRESS)
                        .putExtra("com.google.android.gms.nearby.discovery.EXTRA_STEP",
                                com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step.FINISHED));
                shadows.app.sendBroadcast(new android.content.Intent("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")
                        .putExtra(android.bluetooth.BluetoothProfile.EXTRA_STATE, android.bluetooth.BluetoothProfile.STATE_CONNECTED)
                        .putExtra(android.bluetooth.BluetoothDevice.EXTRA_DEVICE, aid));
            }
        });
    }
}
