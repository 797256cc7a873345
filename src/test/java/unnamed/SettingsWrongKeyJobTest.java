/*
 * Runs the category 4 row 203, temporary Settings pairing with a wrong account key, against an
 * accessory played by AudioShadows. The host is set to accept the supported-operations query, the
 * metadata and the pairing-config requests. The device's bond is pre-marked as created so that
 * bonding succeeds. A callback reads the running task's log and sends broadcasts from it: the
 * device's discovery while scanning, and one account-key broadcast with no key once the task waits
 * for the key. Afterwards the test checks the log, the verdict and the pairing config the task
 * sent the host.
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
 * Settings temporary pairing with a wrong account key (category 4; its own class: the task waits
 * the full two minutes for an account key that must not come), run from its test row against an
 * accessory played through the shadows.
 */
@RunWith(RobolectricTestRunner.class)
public final class SettingsWrongKeyJobTest {
    /**
     * Prefix of the host's request types and extras.
     */
    private static final String REQUEST = "com.google.android.libraries.bluetooth.fastpair.validator.";
    /**
     * Prefix of the extras in the pairing config and in the account-key broadcast.
     */
    private static final String DISCOVERY = "com.google.android.gms.nearby.discovery.";
    private static final String ADDRESS = "11:22:33:44:55:66";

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
    public void settingsTemporaryPairWithWrongKey_writeAttemptWithoutKey_passes() throws Exception {
        Bundle operations = BundleUtils2.successBundle();
        // Only the two operations the task then asks for are listed as supported.
        operations.putStringArrayList(REQUEST + "EXTRA_SUPPORTED_OPERATIONS", new ArrayList<>(Arrays.asList(
                REQUEST + "REQUEST_TYPE_SET_METADATA",
                REQUEST + "REQUEST_TYPE_SET_VALIDATOR_PAIRING_CONFIG_IN_RETROACTIVE_PAIR_MANAGER")));
        shadows.host.answer(REQUEST + "REQUEST_TYPE_GET_SUPPORTED_OPERATIONS", operations);
        shadows.host.answer(REQUEST + "REQUEST_TYPE_SET_METADATA", BundleUtils2.successBundle());
        shadows.host.answer(REQUEST + "REQUEST_TYPE_SET_VALIDATOR_PAIRING_CONFIG_IN_RETROACTIVE_PAIR_MANAGER",
                BundleUtils2.successBundle());
        BluetoothDevice device = shadows.adapter.getRemoteDevice(ADDRESS);
        // Robolectric's device shadow then reports createBond on this device as successful.
        shadowOf(device).setCreatedBond(true);
        // A one-element array so the lambda can change it; it makes the key broadcast go out at
        // most once, however often the callback runs.
        boolean[] writeAttempted = {false};

        FeatureTestActivity activity = AudioShadows.run(AudioShadows.leAudioRow(203), 200, running -> {
            String log = AudioShadows.log(running);
            // The phone's discovery finds the accessory in pairing mode.
            if (log.contains("Start to scan device.") && !log.contains("Setup the environment.")) {
                // This broadcast has no once-only flag: it goes out on every call while the log
                // holds the scan line but not yet the setup line.
                shadows.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, device));
            }
            // After the bond Play services tries to write the mock key; the provider rejects it.
            if (!writeAttempted[0] && log.contains("Wait for account key")) {
                writeAttempted[0] = true;
                shadows.app.sendBroadcast(new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                        .putExtra(DISCOVERY + "BONDED_ADDRESS", device.getAddress())
                        .putExtra(DISCOVERY + "ACCOUNT_KEY", (byte[]) null));
            }
        });

        String log = AudioShadows.log(activity);
        assertEquals(log, TestResult.SUCCESS, AudioShadows.verdict(203));
        // The expected line is built from the address as formatDeviceAddress renders it, not from
        // ADDRESS as written.
        assertTrue(log, log.contains(CommonUtils.joinParts(
                BluetoothAddressUtils.formatDeviceAddress(ADDRESS), "Start to create bond with device (", ")")));
        assertTrue(log, log.contains("Wait for account key 120 seconds."));
        assertTrue(log, log.contains("Write account key failed as expected."));
        // Takes the first pairing-config request the host received; get() throws and fails the
        // test if none was sent.
        Bundle config = shadows.host.requests.stream()
                .filter(request -> (REQUEST + "REQUEST_TYPE_SET_VALIDATOR_PAIRING_CONFIG_IN_RETROACTIVE_PAIR_MANAGER")
                        .equals(request.getString(FastPairModuleHost.EXTRA_REQUEST_TYPE)))
                .findFirst().get();
        assertTrue(config.getBoolean(DISCOVERY + "EXTRA_IS_TEMP_BOND_FOR_AUDIO_SHARING"));
        // Only the first byte of the mock array is checked.
        assertEquals((byte) 0xFE, config.getByteArray(DISCOVERY + "EXTRA_MOCK_BYTE_ARRAY")[0]);
    }
}
