/*
 * Runs core test 89 against a provider that bonds when asked and pairs through stubbed Play
 * services, with the TesterTypes shadow supplying the provider's address as the typed input. The
 * callback passed to run plays the phone's discovery until the task bonds. Once the log shows the
 * wait for an account key, it stores ACCOUNT_KEY in the provider, broadcasts it and switches the
 * provider to advertising its account-key filter. The assertions check that the task verified the
 * address against the model, scanned for that key, reached all five rounds and saw the handshake
 * refused with no key-based response.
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
 * The public-key pairing request after a retroactive pairing (core category; its own class: the
 * task waits a minute for the account key write time to pass), run from its feature test screen
 * against a provider whose address the tester types, that the phone bonds itself, and that then
 * holds the account key Play services wrote and refuses public-key pairing out of pairing mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AccessoryShadows.BondingDevice.class, BondedPairingJobTest.TesterTypes.class})
public class RetroactivePairingJobTest {
    private static final String VALIDATOR = AccessoryShadows.VALIDATOR;
    private static final byte[] ACCOUNT_KEY = {0x04, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15};

    private AccessoryShadows provider;

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        provider.bondsOnCreateBond();
        // Play services' pairing: a handshake with a key the provider does not hold fails out of
        // pairing mode.
        provider.pairsThroughPlayServices();
        // Play services' cache maps the address it retroactively paired to the model.
        Bundle filtered = BundleUtils2.successBundle();
        filtered.putStringArrayList(VALIDATOR + "EXTRA_ADDRESSES",
                new ArrayList<>(Collections.singletonList(provider.device.getAddress())));
        provider.host.answer(VALIDATOR + "REQUEST_TYPE_FILTER_ADDRESS_BY_MODEL_ID", filtered);
        // A static field the TesterTypes shadow reads, so it is set per test and cleared in
        // tearDown to keep it from leaking into later tests.
        BondedPairingJobTest.TesterTypes.text = provider.device.getAddress();
    }

    @After
    public void tearDown() {
        BondedPairingJobTest.TesterTypes.text = null;
        provider.unlink();
    }

    @Test
    public void publicKeyPairingAfterRetroactivePair_isRefusedAtTheHandshake_inEveryRound() throws Exception {
        // The fewest rounds the task takes (5), with no padding between them.
        Bundle args = provider.arguments();
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", 5);
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", 0);
        // Latches the key write to one time, because the callback can run many times.
        boolean[] keyWritten = {false};

        FeatureTestActivity activity = provider.run(89, args, 120, screen -> {
            if (provider.device.getBondState() == BluetoothDevice.BOND_NONE) {
                // The phone's classic discovery finds the provider until the task bonds it.
                provider.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, provider.device));
            } else if (!keyWritten[0] && screen.logView.getText().toString().contains("Wait event Get account key")) {
                // Once bonded and connected, Play services writes an account key and tells it; the
                // provider leaves pairing mode and advertises its account-key filter.
                keyWritten[0] = true;
                // The key is added to the provider before its filter is advertised, so the filter
                // the task scans for is built from ACCOUNT_KEY.
                provider.accountKeys.add(ACCOUNT_KEY);
                provider.app.sendBroadcast(new Intent("com.google.android.libraries.bluetooth.fastpair.action.SEND_ACCOUNT_KEY")
                        .putExtra("com.google.android.gms.nearby.discovery.BONDED_ADDRESS", provider.device.getAddress())
                        .putExtra("com.google.android.gms.nearby.discovery.ACCOUNT_KEY", ACCOUNT_KEY));
                // From here the provider advertises only its account-key filter. Its pairing is
                // then refused, since the handshake key is one it does not hold.
                provider.advertiseAccountKeyFilter();
            }
        });

        String log = activity.logView.getText().toString();
        assertTrue(log, log.contains("Get account key (" + provider.device + ")"));
        assertTrue(log, log.contains("Verify that the paired address("
                + BluetoothAddressUtils.formatDeviceAddress(provider.device.getAddress()) + ") is the model ID("
                + provider.arguments().getString("extra_model_id") + ") for this test."));
        assertTrue(log, log.contains("Start to scan account key: " + HexFormatter.INSTANCE.format(ACCOUNT_KEY)));
        // The last of the five rounds was reached.
        assertTrue(log, log.contains("5/5 testing."));
        // The refusal is the outcome this test expects, so the verdict below is still SUCCESS.
        assertTrue(log, log.contains("step: Handshake\n   Fail reason: No key-based pairing response."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(89));
    }
}
