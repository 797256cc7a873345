/*
 * Runs core test 2 against an AccessoryShadows provider that bonds when asked, with Play services
 * stubbed to answer the filter-by-model request with the provider's address. The callback passed
 * to run keeps broadcasting ACTION_FOUND while the provider is unbonded. Once it is bonded and the
 * log shows the wait for an account key, the callback sends one SEND_ACCOUNT_KEY broadcast. The
 * test then checks the log for the profile connection, the account key and the address-to-model
 * check, and reads the recorded verdict.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The retroactive pair test (core category; its own class: the task waits 15 s for the half
 * sheet's Save), run from its feature test screen against a provider that the phone's discovery
 * finds and bonds itself, after which Play services writes an account key.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = AccessoryShadows.BondingDevice.class)
public class RetroactivePairJobTest {
    private static final String VALIDATOR = AccessoryShadows.VALIDATOR;
    private static final byte[] ACCOUNT_KEY = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    private AccessoryShadows provider;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        // Lets the task's own createBond move the device out of BOND_NONE, which ends the
        // discovery broadcasts in the callback.
        provider.bondsOnCreateBond();
        // Play services' cache maps the address it retroactively paired to the model.
        Bundle filtered = BundleUtils2.successBundle();
        filtered.putStringArrayList(VALIDATOR + "EXTRA_ADDRESSES",
                new ArrayList<>(Collections.singletonList(provider.device.getAddress())));
        // Registered before run, so the task's filter request already gets the provider's address
        // back.
        provider.host.answer(VALIDATOR + "REQUEST_TYPE_FILTER_ADDRESS_BY_MODEL_ID", filtered);
    }

    @After
    public void tearDown() {
        provider.unlink();
    }

    @Test
    public void retroactivePair_bondsGetsTheAccountKey_andMapsTheAddressToTheModel() throws Exception {
        // A one-element array, because the lambda cannot reassign a captured local. It keeps the
        // account key broadcast to a single send however often the callback runs.
        boolean[] keySent = {false};

        FeatureTestActivity activity = provider.run(2, provider.arguments(), 40, screen -> {
            if (provider.device.getBondState() == BluetoothDevice.BOND_NONE) {
                // The phone's classic discovery finds the provider until the task bonds it.
                provider.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, provider.device));
            } else if (!keySent[0] && screen.logView.getText().toString().contains("Wait event Get account key")) {
                // Once bonded and connected, Play services writes an account key and tells it.
                keySent[0] = true;
                provider.app.sendBroadcast(new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                        .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", provider.device.getAddress())
                        .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", ACCOUNT_KEY));
            }
        });

        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("Change profile state to connected (" + provider.device + ")"));
        assertTrue(log, log.contains("Get account key (" + provider.device + ")"));
        // The address in this line goes through formatDeviceAddress, while the lines above print
        // the device object directly.
        assertTrue(log, log.contains("Verify that the paired address("
                + BluetoothAddressUtils.formatDeviceAddress(provider.device.getAddress()) + ") is the model ID("
                + provider.arguments().getString("extra_model_id") + ") for this test."));
        // The verdict is looked up by the test id that was passed to run.
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(2));
    }
}
