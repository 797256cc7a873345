/*
 * Runs LE-audio feature test row 201 through AudioShadows to its verdict, then checks the log
 * lines and the metadata request the host recorded. Before the run, the host gets canned answers
 * and the shadow device can bond. The callback passed to AudioShadows.run plays the phone's
 * Bluetooth stack and the account-key writer. It compares log line counts, so a step the task has
 * already been answered for is not answered again. setUp creates a fresh AudioShadows for each
 * test and tearDown destroys it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Retroactive pairing then a settings temporary pairing for LE-audio sharing (category 4; its own
 * class: the task waits 15 s for the half sheet and idles twice), run from its test row against an
 * accessory played through the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class RetroactiveSharingJobTest {
    /**
     * Common prefix of the request types and extra keys exchanged with the fake module host.
     */
    private static final String REQUEST = "com.google.android.libraries.bluetooth.fastpair.validator.";
    /**
     * The key written after the first bond; it is sent before TEMP_KEY, so the task's first wait
     * always receives it.
     */
    private static final byte[] ACCOUNT_KEY = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};
    /**
     * The key written after the temporary bond; it differs from ACCOUNT_KEY, and its hex form
     * appears in the expected log line.
     */
    private static final byte[] TEMP_KEY = {0x04, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9, 9};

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
    public void retroactiveThenSettingsTemporaryPair_keepsAccountKeyFilter_passes() throws Exception {
        // The supported-operations answer lists only SET_METADATA, and SET_METADATA itself answers
        // with a success bundle.
        Bundle operations = BundleUtils2.successBundle();
        operations.putStringArrayList(REQUEST + "EXTRA_SUPPORTED_OPERATIONS",
                new ArrayList<>(Arrays.asList(REQUEST + "REQUEST_TYPE_SET_METADATA")));
        shadows.host.answer(REQUEST + "REQUEST_TYPE_GET_SUPPORTED_OPERATIONS", operations);
        shadows.host.answer(REQUEST + "REQUEST_TYPE_SET_METADATA", BundleUtils2.successBundle());
        BluetoothDevice device = shadows.adapter.getRemoteDevice("11:22:33:44:55:66");
        // On this shadow device createBond reports success; the callback sets this again whenever
        // the bond is gone, so the task can bond more than once.
        shadowOf(device).setCreatedBond(true);
        // The advertisement's account key filter is built from ACCOUNT_KEY, so only the first key
        // matches it and TEMP_KEY does not.
        shadows.advertise("5A:22:33:44:55:77", new int[] {0xFE2C},
                AudioShadows.accountKeyData(ACCOUNT_KEY, new byte[] {0x12, 0x34}));
        // A one-element array, because the lambda cannot assign a local; it counts the account
        // keys sent so far.
        int[] keysSent = {0};

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.leAudioRow(201), running -> {
            String log = AudioShadows.log(running);
            // The phone's Bluetooth stack: a created bond is listed as bonded; a removed one can be made again.
            if (device.getBondState() == BluetoothDevice.BOND_BONDED) {
                shadowOf(shadows.adapter).setBondedDevices(java.util.Collections.singleton(device));
            } else {
                shadowOf(shadows.adapter).setBondedDevices(new java.util.HashSet<>());
                shadowOf(device).setCreatedBond(true);
            }
            // The phone's discovery finds the accessory in pairing mode for each retroactive pairing.
            if (count(log, "Start retroactive pairing.") > count(log, "Start to create bond with device")) {
                shadows.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            }
            // After each bond Play services writes an account key; the temporary bond gets a new one.
            if (count(log, "Wait for account key") > keysSent[0]) {
                // Post-increment chooses the key: the first wait gets ACCOUNT_KEY and moves the
                // counter to 1, and every later wait gets TEMP_KEY.
                byte[] key = keysSent[0]++ == 0 ? ACCOUNT_KEY : TEMP_KEY;
                shadows.app.sendBroadcast(new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                        .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", device.getAddress())
                        .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", key));
            }
        });

        String log = AudioShadows.log(activity);
        // Each assertion passes the full log as its message, so a failure shows what the task did.
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(201));
        assertTrue(log, log.contains("Account key count is consistent after both retroactive pairings (3)."));
        assertTrue(log, log.contains("Account key data wasn't recognized by temporary account key ("
                + HexFormatter.DEFAULT.format(TEMP_KEY) + ") as expected."));
        // findFirst().get() throws if no SET_METADATA request was recorded, so that request is
        // itself checked here.
        Bundle metadata = shadows.host.requests.stream()
                .filter(request -> (REQUEST + "REQUEST_TYPE_SET_METADATA").equals(request.getString(FastPairModuleHost.EXTRA_REQUEST_TYPE)))
                .findFirst().get();
        assertEquals("le_audio_sharing", metadata.getString(REQUEST + "EXTRA_METADATA_VALUE"));
    }

    private static int count(String log, String line) {
        // A limit of -1 keeps trailing empty pieces, so the piece count minus one is the number of
        // matches: "aXa" split on "a" gives ["", "X", ""], which counts 2, and an empty log counts
        // 0.
        return log.split(java.util.regex.Pattern.quote(line), -1).length - 1;
    }
}
