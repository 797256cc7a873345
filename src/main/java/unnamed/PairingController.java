/*
 * Drives one integration-test page through its pairing states in a fixed order. Each step ends by
 * calling transitionTo for the next state, and any failed step jumps to FINISH. start registers
 * the bond and connection receiver and must run first. finish unregisters it and shuts the worker
 * down, so a controller runs only once. Scan windows are timed by delayed posts on the main-looper
 * handler, while pairing and unpairing run on a single worker thread and post their outcome back
 * to it. report records each step's verdict and sets failed, which finish combines with whether
 * UNREPAIR was reached.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.ProgressBar;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BiConsumer;

/**
 * Runs the pairing flow of an integration test page as a state machine, whose states are named by
 * {@link DeviceTypeValues#stateName}: PRESCAN (1) finds the model in pairing mode, PAIR (2) pairs
 * with it, UNPAIR (3) removes the bond, SCAN (4) finds its account-key advertisement, REPAIR (5)
 * pairs again with the account key, UNREPAIR (6) removes that bond and FINISH (7) ends the page.
 * Scan windows and results run on the main thread, pairing and unpairing on a worker thread; each
 * step's result goes to the page's step list and to the activity's test log.
 */
public final class PairingController {
    private static final String TAG = "PairingController";

    public final IntegrationActivity activity;
    public final ProgressBar progressBar;
    public final TestStepAdapter testStepAdapter;
    /** The test (page) whose log and result this flow writes. */
    public final int testIndex;
    public final Config config;
    /** The model id looked for in pairing mode, as upper-case hex. */
    public final String expectedId;
    /** Key-based (Fast Pair) pairing, used when the anti-spoofing key of the model is known. */
    public final boolean keyBasedPairing;
    /** Lets the flow go on to pairing when the initial scan found no TX power. */
    public boolean canRetry;

    /** The device found by the running scan, with its advertisements; null until one matches. */
    public RssiTracker rssiTracker;
    /** The TX power advertised in pairing mode, compared with the later advertisement. */
    public int txPower;
    /** The account key written by the first pairing. */
    public byte[] accountKey;
    /** The device that bonded during the last pairing. */
    public BluetoothDeviceHolder deviceHolder;
    /** Set while a pairing runs, so that the first bonded broadcast is taken as its device. */
    public boolean awaitingBond;
    /** Scan restarts of the running scan step. */
    public int retryCount;
    /** Counted down by the pairing broadcasts and connections that a pairing waits for. */
    public CountDownLatch latch;

    /**
     * Null when the intent has no key; keyBasedPairing is then false and PAIR passes a null key to
     * PairTask.
     */
    private final byte[] antiSpoofingKey;
    /**
     * Main-looper handler: scan windows and posted outcomes run on the UI thread, and finish
     * cancels everything still queued here.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One thread, so pairings and unpairings run one at a time in submission order.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final BondStateReceiver bondStateReceiver = new BondStateReceiver(this);
    /**
     * Starts at 0, before PRESCAN, so the first transition logs the name of state 0 as its source.
     */
    private int state;
    /**
     * Set by any failed report and never cleared, so one failure fails the whole page.
     */
    private boolean failed;
    /**
     * Tells a pairing whose completion was posted apart from one that never started.
     */
    private boolean pairingDone;

    /** The pairing options of the test, read from the activity's intent. */
    public static final class Config {
        /** Pairs as a BLE (LE spec) device through the Fast Pair manager. */
        public final boolean useFastPairManager;
        /** A data-only provider: its profiles are not connected. */
        public final boolean skipBonding;
        /** The device type number of the provider. */
        public final int createSilentPairConnectionViaFastPairManager;
        private final boolean expectLeAudio;

        Config(Intent intent) {
            // Missing extras fall back to false or 0.
            useFastPairManager = intent.getBooleanExtra(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", false);
            skipBonding = intent.getBooleanExtra(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_DATA_ONLY_CONNECTION", false);
            createSilentPairConnectionViaFastPairManager = intent.getIntExtra(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", 0);
            expectLeAudio = intent.getBooleanExtra(
                    "com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION",
                    false);
        }

        /** The provider connects over LE audio and this phone supports it. */
        public boolean useLeAudio() {
            // Both conditions are needed: the provider's expectation from the intent and the
            // phone's own support.
            return expectLeAudio && FastPairUtils.isLeAudioSupported();
        }

        /** This phone is a Google Pixel. */
        public boolean isPixelDevice() {
            return FastPairUtils.isGooglePixel();
        }
    }

    public PairingController(IntegrationActivity activity, ProgressBar progressBar,
            TestStepAdapter testStepAdapter, int testIndex) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.testStepAdapter = testStepAdapter;
        this.testIndex = testIndex;
        Intent intent = activity.getIntent();
        config = new Config(intent);
        String modelId = intent.getStringExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID");
        // Every "0x" is removed and the rest upper-cased, so "0xab12cd" becomes "AB12CD".
        expectedId = modelId == null ? "" : modelId.replace("0x", "").toUpperCase(Locale.ROOT);
        antiSpoofingKey = intent.getByteArrayExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_ANTI_SPOOFING_KEY");
        keyBasedPairing = antiSpoofingKey != null;
    }

    /** The time a pairing may take, in milliseconds. */
    public static long getTimeout() {
        return BleConstants.pairTimeout.toMillis();
    }

    /**
     * A connection change of the adapter or of a profile: a connection of the bonded device (of
     * any device while none has bonded yet) counts down the pairing latch.
     */
    public static void handleConnectionStateChange(
            PairingController controller, Intent intent, int state) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (device == null) {
            return;
        }
        // Every change that carries a device is logged, including ones that do not count below.
        controller.logInfo(intent.getAction() + ": state " + state + " from "
                + BluetoothAddressUtils.formatDeviceAddress(device.getAddress()));
        // Only connections count, and only while a pairing has set a latch.
        if (state != BluetoothProfile.STATE_CONNECTED || controller.latch == null) {
            return;
        }
        // Before any device has bonded, a connection from any device counts. Once one has bonded,
        // only that device's address counts.
        if (controller.deviceHolder == null
                || controller.deviceHolder.getAddress().equals(device.getAddress())) {
            controller.latch.countDown();
        }
    }

    /** Starts following bonds and connections, then the flow at PRESCAN. */
    public void start() {
        // The LE audio and input-device actions are given as literal strings; the rest use
        // platform constants.
        IntentFilter filter = new IntentFilter(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        // Registered before the first transition, so bond and connection broadcasts during PAIR
        // are not missed.
        ReceiverCompat.registerReceiver(activity, bondStateReceiver, filter);
        transitionTo(1);
    }

    /** Moves the flow to the state and starts its step. */
    public void transitionTo(int next) {
        // Logged before the change, so the log shows the old state followed by the new one.
        logInfo(DeviceTypeValues.stateName(state) + " -> " + DeviceTypeValues.stateName(next));
        // Kept so that FINISH can tell whether it came from UNREPAIR. A failure in PAIR goes from
        // 2 to 7 with previous 2, so the page does not complete.
        int previous = state;
        state = next;
        switch (next) {
            case 1:
                // PRESCAN and SCAN both go through startScan and differ only in the consumer and
                // the window-end task they pass.
                startScan(new ScanResultConsumer(this, 1), new DeferredTask2(this, 6));
                return;
            case 2:
                pair(PairingStep3.PAIR, antiSpoofingKey, new DeferredTask2(this, 2));
                return;
            case 3:
                unpair(PairingStep3.UN_PAIR, 4);
                return;
            case 4:
                startScan(new ScanResultConsumer(this, 0), new DeferredTask2(this, 5));
                return;
            case 5:
                // Uses the account key that PAIR recorded; onPairingDone stops the flow before
                // this point if none was written.
                pair(PairingStep3.REPAIR, accountKey, new DeferredTask2(this, 1));
                return;
            case 6:
                unpair(PairingStep3.UN_REPAIR, 7);
                return;
            default:
                // Covers FINISH and any unknown state number alike.
                finish(previous == 6);
        }
    }

    public void post(Runnable action) {
        handler.post(action);
    }

    /**
     * Hands the scan results to the callback and runs onWindowEnd after the window.
     */
    public void scheduleScan(long timeoutMillis, BiConsumer callback, Runnable onWindowEnd) {
        // Replaces the activity's callback for each scan; finish clears it so that late results
        // reach no step.
        activity.resultCallback = callback;
        progressBar.setProgress(0);
        // Runs on the main thread after the window unless finish removes it first.
        handler.postDelayed(onWindowEnd, timeoutMillis);
    }

    /** Clears the page's step list before the results of a new run. */
    public void clearResults() {
        testStepAdapter.clear();
    }

    /** Marks the step passed in the activity's status list. */
    public void setStep(PairingStep3 step) {
        activity.testStatuses.set(step.index, 5);
    }

    public void logInfo(String message) {
        log(Log.INFO, message);
    }

    /** Logs the message with the priority of {@link Log} (4 INFO, 5 WARN). */
    public void log(int priority, String message) {
        Log.println(priority, TAG, ObfuscatedBase.maskMacAddresses(message));
    }

    public String getString(int resId) {
        return activity.getString(resId);
    }

    public String getFormattedString(int resId, Object... args) {
        return activity.getString(resId, args);
    }

    public Context getContext() {
        return activity;
    }

    public Context getApplicationContext() {
        return activity.getApplicationContext();
    }

    /** Scans for one window, restarting the scan once with half the window if nothing matched. */
    private void startScan(BiConsumer callback, Runnable onWindowEnd) {
        // Cleared so that a device matched by an earlier scan is not taken as this scan's match;
        // pair later reads rssiTracker.device.
        rssiTracker = null;
        retryCount = 0;
        long timeoutMillis = BleConstants.scanTimeout.toMillis();
        scheduleScan(timeoutMillis, callback,
                new RetryScanTask(this, onWindowEnd, timeoutMillis, callback));
    }

    /**
     * Pairs with the device found by the last scan on the worker; on success goes on with next,
     * otherwise the flow ends.
     */
    private void pair(PairingStep3 step, byte[] key, Runnable next) {
        // Precondition: the scan step before must have set rssiTracker.
        String address = rssiTracker.device.getAddress();
        // Filled by PairTask; any entry means the pairing failed.
        List errors = new ArrayList();
        // Captured so that the fallback check below does nothing once the flow has moved to
        // another state.
        int pairingState = state;
        // Reset before the worker starts, so the check after the run sees only this pairing's
        // completion.
        pairingDone = false;
        awaitingBond = true;
        progressBar.setProgress(0);
        // Runs on the main thread, where PairTask posts it, so it can change the flow's state.
        Runnable onDone = () -> {
            pairingDone = true;
            awaitingBond = false;
            onPairingDone(step, address, errors, next);
        };
        worker.execute(() -> {
            new PairTask(this, address, key, onDone, errors, null).run();
            // PairTask posts onDone unless the pairing could not start; this check runs after it.
            post(() -> {
                if (!pairingDone && state == pairingState) {
                    awaitingBond = false;
                    report(step, false, "Pairing could not be started");
                    transitionTo(7);
                }
            });
        });
    }

    private void onPairingDone(PairingStep3 step, String address, List errors, Runnable next) {
        // Any collected error fails the step, even when the pairing otherwise finished.
        if (!errors.isEmpty()) {
            report(step, false, String.join(", ", errors));
            transitionTo(7);
            return;
        }
        report(step, true, "Paired with " + BluetoothAddressUtils.formatDeviceAddress(address));
        // Only the first pairing checks for an account key; REPAIR reports the pairing alone.
        if (step == PairingStep3.PAIR) {
            // The account-key scan and the second pairing need the key written by this pairing.
            if (accountKey == null) {
                report(PairingStep3.GET_ACCOUNT_KEY, false, "No account key was written");
                transitionTo(7);
                return;
            }
            report(PairingStep3.GET_ACCOUNT_KEY, true,
                    "Account key: " + HexFormatter.keyFormat.format(accountKey));
        }
        next.run();
    }

    /** Removes the bond of the paired device on the worker, then goes on to next. */
    private void unpair(PairingStep3 step, int next) {
        // Prefers the device that bonded, falling back to a lookup of the scanned address.
        BluetoothDevice device = deviceHolder != null
                ? deviceHolder.device
                : BluetoothAdapter.getDefaultAdapter().getRemoteDevice(rssiTracker.device.getAddress());
        progressBar.setProgress(0);
        worker.execute(() -> {
            FastPairUtils.unpairDevice(activity, device);
            // The bond state is read on the worker right after unpairDevice returns; a device
            // still bonded fails the step and ends the flow.
            boolean stillBonded = device.getBondState() == BluetoothDevice.BOND_BONDED;
            post(() -> {
                String address = BluetoothAddressUtils.formatDeviceAddress(device.getAddress());
                report(step, !stillBonded,
                        stillBonded ? address + " is still bonded" : "Unpaired " + address);
                transitionTo(stillBonded ? 7 : next);
            });
        });
    }

    private void report(PairingStep3 step, boolean passed, String message) {
        IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
        // The message type follows the verdict, one value for a pass and another for a failure.
        builder.messageType = passed ? 1 : 2;
        builder.setTitleResourceId(step.titleResId);
        builder.setResultMessage(message);
        testStepAdapter.add(builder.build());
        // Each step's message is also appended to the test's own log, so the log keeps every step
        // in order.
        activity.appendTestResult(testIndex, message);
        if (passed) {
            setStep(step);
        } else {
            failed = true;
            activity.testStatuses.set(step.index, 6);
        }
    }

    /** Ends the flow; the test passed when it went through every state without a failed step. */
    private void finish(boolean completed) {
        activity.resultCallback = null;
        // Cancels pending scan windows and posted outcomes, so no step runs after the flow has
        // ended.
        handler.removeCallbacksAndMessages(null);
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, so start must have run and finish may run only once.
        activity.unregisterReceiver(bondStateReceiver);
        // A job already running finishes, but any later execute on this worker is rejected.
        worker.shutdown();
        progressBar.setProgress(progressBar.getMax());
        // True only when FINISH came from UNREPAIR and no report failed. Reaching FINISH from any
        // other state leaves the test failed.
        activity.testState.flags[testIndex] = completed && !failed;
        activity.setNextButtonEnabled(true);
    }
}
