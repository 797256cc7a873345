/*
 * Runs the after-bond public-key pairing test in its feature test screen. setUp links the fake
 * Play services, registers the core tests and makes the provider bond when createBond is called.
 * It also reports retroactive-pairing skipping as supported and scripts Play services' pairing
 * answers for each address. TesterTypes types the provider's address into the task's prompt. run
 * sends discovery until the bond forms, then posts the BLE address event once, and each test
 * checks the log and the recorded verdict.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.widget.EditText;

import com.google.location.nearby.apps.fastpair.validator.FeatureTestActivity;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * The public-key pairing request after the device bonded (core category; its own class: the task
 * pauses 5 s after the bond), run from its feature test screen against a provider that the phone
 * bonds itself and that then sends its BLE address over the message stream.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {AccessoryShadows.BondingDevice.class, BondedPairingJobTest.TesterTypes.class})
public class BondedPairingJobTest {
    private static final String VALIDATOR = AccessoryShadows.VALIDATOR;
    // Only pair requests to this address get past GATT in setUp's script.
    private static final String BLE_ADDRESS = "5A:11:22:33:44:55";

    private AccessoryShadows provider;

    /**
     * The tester types the text into a dialog's text field as soon as the dialog shows and confirms
     * it (the task reads the answer right after the dialog is up).
     */
    @Implements(AlertDialog.class)
    public static class TesterTypes extends ShadowAlertDialog {
        /**
         * volatile because the dialog may be shown off the test thread. While it is null, dialogs
         * are left for the test to answer.
         */
        static volatile String text;
        @RealObject private AlertDialog dialog;

        @Override
        public void show() {
            super.show();
            // Only dialogs whose view is an EditText are answered; other dialogs just show.
            if (text != null && getView() instanceof EditText) {
                ((EditText) getView()).setText(text);
                // The OK button's listener, run now rather than through the dialog's handler.
                Message ok = ReflectionHelpers.getField(
                        ReflectionHelpers.getField(dialog, "mAlert"), "mButtonPositiveMessage");
                ((DialogInterface.OnClickListener) ok.obj).onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

    @Before
    public void setUp() throws Exception {
        provider = new AccessoryShadows(0x00A1B2, "11:22:33:44:55:66");
        provider.linkPlayServices();
        provider.registerCoreTests();
        // Through the BondingDevice shadow, the phone's createBond on the provider ends bonded.
        provider.bondsOnCreateBond();
        Bundle operations = BundleUtils2.successBundle();
        // The operation is listed as supported, and the next answer makes requesting it succeed.
        operations.putStringArrayList(VALIDATOR + "EXTRA_SUPPORTED_OPERATIONS",
                new ArrayList<>(Arrays.asList(VALIDATOR + "REQUEST_SKIP_RETROACTIVE_PAIRING")));
        provider.host.answer(VALIDATOR + "REQUEST_TYPE_GET_SUPPORTED_OPERATIONS", operations);
        provider.host.answer(VALIDATOR + "REQUEST_SKIP_RETROACTIVE_PAIRING", BundleUtils2.successBundle());
        // Play services' pairing with bonding skipped: the provider answers the key-based request
        // over GATT on its BLE address only; its public address takes no GATT connection.
        provider.host.setPairing(request -> {
            // Any other address, the public one included, fails at GATT. The first round fails
            // there, and the task retries on the address the stream reported.
            boolean ble = BLE_ADDRESS.equals(request.getString("com.google.android.gms.nearby.discovery.BLE_ADDRESS"));
            return ble
                    ? new Intent[] {step(PairingStep.CONNECT_GATT.label), step(PairingStep.HANDSHAKE.label),
                            exception("Bonding skipped")}
                    : new Intent[] {step(PairingStep.CONNECT_GATT.label), exception("GATT connection failed")};
        });
        // The provider's public address is what the tester types into the task's prompt.
        TesterTypes.text = provider.device.getAddress();
    }

    @After
    public void tearDown() {
        // Cleared so the static text does not answer dialogs in a later test.
        TesterTypes.text = null;
        provider.unlink();
    }

    private static Intent step(String label) {
        return new Intent(AccessoryShadows.ACTION_PAIR_PROGRESS).putExtra(AccessoryShadows.EXTRA_STEP, label);
    }

    private static Intent exception(String message) {
        return new Intent(AccessoryShadows.ACTION_PAIR_PROGRESS)
                .putExtra("com.google.android.gms.nearby.discovery.EXTRA_EXCEPTION", message);
    }

    @Test
    public void pairingAfterBonded_handshakesOnTheMessageStreamAddress_inEveryRound() throws Exception {
        String log = run();

        assertTrue(log, log.contains("Received BLE address from message stream: "
                + BluetoothAddressUtils.formatDeviceAddress(BLE_ADDRESS)));
        // The retry comes from the GATT failure on the public address.
        assertTrue(log, log.contains("Triggering retry to connect GATT."));
        assertTrue(log, log.contains("According to first round result, just pair with device from message stream: "
                + AddressUtils.formatDeviceAddress(BLE_ADDRESS)));
        // Getting to round 5 of 5 means every round met the handshake-then-skip answer.
        assertTrue(log, log.contains("5/5 testing."));
        assertEquals(log, TestResult.SUCCESS, AccessoryShadows.verdict(90));
    }

    @Test
    public void pairingAfterBonded_aPairingThatCompletes_endsTheTestAsFailed() throws Exception {
        // Play services goes past the handshake to a finished pairing although bonding was skipped.
        provider.host.setPairing(request -> new Intent[] {step(PairingStep.CONNECT_GATT.label),
                step(PairingStep.HANDSHAKE.label), new Intent(AccessoryShadows.ACTION_PAIR_PROGRESS).putExtra(
                        "com.google.android.gms.nearby.discovery.EXTRA_STEP",
                        com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step.FINISHED)});

        String log = run();

        assertTrue(log, log.contains("1/5 testing."));
        assertTrue(log, log.contains("Test failed, causing an early termination."));
        // The failure ends the run after round 1, so round 2 never starts.
        assertTrue(log, !log.contains("2/5 testing."));
        assertEquals(log, TestResult.FAILURE, AccessoryShadows.verdict(90));
    }

    /** Runs the test row with rounds of no padding; the provider sends its BLE address once bonded. */
    private String run() throws Exception {
        Bundle args = provider.arguments();
        args.putInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", 0);
        // An array so the lambda can change it; it makes the address event go out only once.
        boolean[] addressSent = {false};

        FeatureTestActivity activity = provider.run(90, args, 40, screen -> {
            // The phone's classic discovery finds the provider until the task bonds it.
            if (provider.device.getBondState() == BluetoothDevice.BOND_NONE) {
                provider.app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                        .putExtra(BluetoothDevice.EXTRA_DEVICE, provider.device));
            } else if (!addressSent[0]) {
                // Once bonded and connected, the provider's message stream tells its BLE address.
                addressSent[0] = true;
                // The event carries the BLE address as six bytes made by fromHex.
                Bundle event = AccessoryDataShadows.event("DEVICE_INFORMATION_BLE_ADDRESS");
                event.putByteArray(VALIDATOR + "EXTRA_MESSAGE_STREAM_BLE_ADDRESS",
                        BluetoothAddressUtils.fromHex(BLE_ADDRESS));
                // A Consumer can't throw the checked RemoteException, so it is rethrown unchecked.
                try {
                    provider.host.sendEvent(event);
                } catch (android.os.RemoteException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
        return activity.logView.getText().toString();
    }
}
