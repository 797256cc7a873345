/*
 * Runs the ANC disable check against a device: it scans by model id, pairs and collects an account
 * key, waits for a session nonce from the message stream, then sends Get ANC state and checks the
 * four control bytes that come back. selectedModes is written by MultiChoiceListener as dialog
 * items are toggled, and the supported-modes byte must equal it. sessionNonce is written by the
 * registered MessageStreamCallback and read after the latch wait.
 */
package unnamed;

import android.app.AlertDialog;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.widget.Button;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.stream.Collectors;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class HearableAncDisableTask extends BaseTask {
    /**
     * Holds the pairing account key for the Get ANC state request. It is set only after both the
     * key and the connection have arrived.
     */
    private final AtomicReference accountKey = new AtomicReference();
    /**
     * Bit set of the ANC modes toggled in the dialog. It starts empty and is the expected value of
     * the second control byte.
     */
    public int selectedModes = 0;
    public byte[] sessionNonce;

    public HearableAncDisableTask() {
    }

    /**
     * Compares the actual value i with the expected value i2 and, on a mismatch, fails with both
     * shown as flag names. str labels the octet and str2 says what it should hold.
     */
    private final void checkOctet(String str, String str2, int i, int i2) {
        if (i2 != i) {
            fail(String.format(Locale.ENGLISH, "%s - %s not match %s. Actual: %s, Expected: %s", "[GetANCState]", str, str2, NoiseControlFlags.describeFlags(i), NoiseControlFlags.describeFlags(i2)));
        }
    }

    /**
     * Widens a byte without sign extension, so byte -1 reads as 255 rather than -1.
     */
    private static final int byteAt(byte[] bytes, int index) {
        return bytes[index] & 0xff;
    }

    @Override
    public final void execute(Context context, Bundle bundle) {
        try {
            super.execute(context, bundle);
            FastPairUtils.postAndWait(this.handler, new MultiTaskFunction(this, context, 12, null));
            FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.device_pairing_mode_instruction));
            String format = String.format("Scan le device by model id (%s)", this.modelId);
            BluetoothDevice scanForDevice = FastPairUtils.scanForDevice(new ScanFilter2(this.modelId, 2), this.scanTimeout);
            if (scanForDevice == null) {
                fail(format);
            }
            logInfo(format);
            CountDownLatch countDownLatch = new CountDownLatch(1);
            // The nonce listener is registered before the service connection and pairing, so a
            // nonce sent at any later point is caught. It stores sessionNonce and releases the
            // latch.
            ValidatorInTestService.sharedState.registerListener(new MessageStreamCallback(this, countDownLatch, 0), new ValidatorOptions(4));
            if (!FastPairUtils.initServiceConnection(context)) {
                fail(context.getString(R.string.failed_to_initialize_service));
            }
            setTargetDevice(scanForDevice);
            try {
                AccountKeyStore accountKeyStore = new AccountKeyStore(context);
                try {
                    logInfo(String.format(Locale.ENGLISH, "Start to pair and wait for paring process for %d ms", Long.valueOf(Duration.ofSeconds(this.pairTimeout).toMillis())));
                    InternalPairingConfigBuilder configBuilder = InternalPairingConfig.builder();
                    configBuilder.setDeviceAddress(scanForDevice.getAddress());
                    if (!pair(context, configBuilder.build())) {
                        fail("Pair failed");
                    }
                    byte[] key = accountKeyStore.awaitAccountKey(5L);
                    if (key == null) {
                        fail("Timeout for account key");
                    }
                    awaitConnection();
                    logInfo("Receive account key and device connection");
                    this.accountKey.set(key);
                    // The store is closed here on success, and in the catch block on failure. Any
                    // error from closing is attached as suppressed to the original throwable.
                    accountKeyStore.close();
                } catch (Throwable th) {
                    try {
                        accountKeyStore.close();
                    } catch (Throwable th2) {
                        th.addSuppressed(th2);
                    }
                    throw th;
                }
            } catch (InterruptedException e) {
                fail(String.format(Locale.ENGLISH, "Interrupted: %s", e));
            }
            Thread.sleep(5000L);
            BluetoothDevice connectedDevice = getConnectedDevice();
            try {
                // The result of await is ignored. If no nonce arrives within 5000 ms, the null
                // check below reports it.
                countDownLatch.await(5000L, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e2) {
                fail(String.format(Locale.ENGLISH, "Interrupted: %s", e2));
            }
            ValidatorInTestService.sharedState.unregisterListeners();
            byte[] nonce = this.sessionNonce;
            if (nonce == null) {
                fail("[SessionNonce] No nonce");
            }
            logInfo(String.format("[SessionNonce] sha256Nonce=%s", HexFormatter.DEFAULT.format(nonce)));
            FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.hearable_control_name));
            logInfo("Send Get ANC state (0x11) to DUT");
            // ValidatorRequest kind 1 sends Get ANC state with the stored account key, and filter
            // kind 1 keeps only ANC state notifications. The first matching Bundle is used.
            List responses = requestAndWait(new ValidatorRequest(connectedDevice, (byte[]) this.accountKey.get(), 1), new AncStateBundleFilter(1), 3000L, 1);
            if (responses.isEmpty()) {
                fail("[GetANCState] Not receive ANC notification state or calling method failed");
            }
            byte[] controlData = BundleUtils2.getAncControlData((Bundle) responses.get(0));
            // Exactly four bytes are required. The message shows "null" or the actual length, for
            // example "Control Data size not correct: 3".
            if (controlData == null || controlData.length != 4) {
                StringBuilder sb = new StringBuilder("Control Data size not correct: ");
                Object number = "null";
                if (controlData != null) {
                    number = Integer.valueOf(controlData.length);
                }
                sb.append(number);
                fail(sb.toString());
            }
            logInfo("Get ANC state successfully");
            // The first control byte must be one of the states in the default selection.
            int ancState = byteAt(controlData, 0);
            ImmutableList validStates = NoiseControlFlags.DEFAULT_SELECTION;
            String str = (String) validStates.stream().map(new SwitchFunction(20)).collect(Collectors.joining(" or ", "{", "}"));
            if (!validStates.contains(Integer.valueOf(ancState))) {
                fail("[GetANCState] ".concat(String.valueOf(context.getString(R.string.hearable_control_failure_on_getting_anc_state, str, Integer.valueOf(ancState)))));
            } else {
                logInfo("[GetANCState] ".concat(String.valueOf(context.getString(R.string.hearable_control_success_on_getting_anc_state, Integer.valueOf(ancState), str))));
            }
            checkOctet("Octet 5", "Supported Modes", byteAt(controlData, 1), this.selectedModes);
            logInfo("[GetANCState] Octet 5 matches supported modes");
            // The third byte must be exactly zero. The fourth byte is not checked.
            checkOctet("Octet 6", "Disable ANC toggle", byteAt(controlData, 2), 0);
            logInfo("[GetANCState] Octet 6 is 0b00000000");
        } catch (Throwable thrown) {
            // Every throwable, checked or not, leaves execute unchanged through rethrow.
            throw rethrow(thrown);
        }
    }

    @Override
    protected final String getTaskName() {
        return "HearableControlAncDisableTask";
    }

    public final void updateButtonState(AlertDialog alertDialog) {
        Button button = alertDialog.getButton(-1);
        // The positive button (-1) is enabled only when at least two modes are selected. For
        // example, 0b0101 has a bit count of 2 and enables it, while 0b0100 has 1 and disables it.
        int bitCount = Integer.bitCount(this.selectedModes);
        boolean z = true;
        if (bitCount < 2) {
            z = false;
        }
        button.setEnabled(z);
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
