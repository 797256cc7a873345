/*
 * Runs one stage of the integration test per page, chosen by the test_index argument: ab builds
 * the view and reads the index, and K starts the page's work once. waitForAdvertisement and
 * measureFrequency install a scan callback on the activity. Pairing and unpairing run on a single
 * worker thread and post their results back to the main handler. Every outcome ends in report and
 * completeStep. The device and account key pass between pages as extras on the activity's intent,
 * and step results go to its testStatuses and testState.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.location.nearby.apps.fastpair.validator.ui.integration.IntegrationActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

/**
 * A test page of the integration wizard. Page 0 pairs with the device found in pairing mode, reads
 * the account key written to it and finds its account-key advertisement, page 1 checks the
 * advertising frequency in pairing mode, page 2 unpairs and checks the account-key advertisement
 * and its frequency, page 3 pairs again with the account key and page 4 unpairs again. Each step's
 * status goes to the activity; Next is enabled when the page is done.
 */
public final class IntegrationTestFragment extends Fragment implements PageNavigationListener {
    private static final String TAG = "IntegrationTest";
    private static final String EXTRA_DEVICE = "bluetooth_device";
    private static final String EXTRA_ACCOUNT_KEY = "account_key";
    /** Advertisements measured for an advertising-frequency check. */
    private static final int FREQUENCY_SAMPLES = 10;

    /**
     * Main-looper handler: timeouts, results from the worker and unpair results all run on the
     * main thread through it.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * The pending timeout task; each startTimeout replaces it, and it is cancelled once the
     * awaited advertisement arrives.
     */
    public Future timeout;
    public ProgressBar progressBar;
    public TestStepAdapter stepAdapter;
    public IntegrationActivity integrationActivity;
    public int testPosition;
    public int retryCount;
    public boolean unpairResultHandled;
    public boolean unrepairResultHandled;
    public boolean pendingUnrepair;
    public boolean unrepairConfirmed;
    /** True on the unpair page, which goes on to the scan checks after a clean unpair. */
    public boolean unpairOnly;
    /**
     * A single worker thread, so this page's pairing and unpairing run one after another, off the
     * main thread.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    /**
     * Scan timestamps in nanoseconds for the current frequency check; cleared when a check starts.
     */
    private final List<Long> advertisementTimes = new ArrayList<>();
    /**
     * started keeps K from starting the test twice, finished allows advancing, and failed records
     * any failed report on this page.
     */
    private boolean started;
    private boolean finished;
    private boolean failed;

    @Override
    public View ab(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(R.layout.fp_validator_integration_page, container, false);
        // A missing test_index reads as 0, which runs the pairing page.
        testPosition = getArguments().getInt("test_index");
        unpairOnly = testPosition == 2;
        progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
        stepAdapter = new TestStepAdapter(view.getContext());
        ((ListView) view.findViewById(R.id.integration_steps)).setAdapter(stepAdapter);
        ((TextView) view.findViewById(R.id.integration_page_title))
                .setText(getString(pageStep().titleResId, pageStep().index + 1));
        return view;
    }

    /** Starts the page's test the first time the page is shown. */
    @Override
    public void K() {
        super.K();
        integrationActivity = (IntegrationActivity) requireActivity();
        integrationActivity.listener = this;
        // K runs each time the page is shown; the listener is registered every time, but the test
        // starts only once.
        if (started) {
            return;
        }
        started = true;
        // Next stays disabled until completeStep enables it.
        integrationActivity.setNextButtonEnabled(false);
        switch (testPosition) {
            case 0:
                // Page 0 waits for the model-id advertisement in pairing mode, then pairs with
                // that device.
                waitForAdvertisement(true, PairingStep3.PAIR, this::pair);
                return;
            case 1:
                measureFrequency(true, PairingStep3.VERIFY_FREQUENCY_IN_PAIRING_MODE);
                return;
            case 2:
                startUnpair(11);
                return;
            case 3:
                repair();
                return;
            default:
                // Every index from 4 up runs the unpair after re-pairing, with pendingUnrepair set
                // before it starts.
                pendingUnrepair = true;
                startUnpair(7);
        }
    }

    @Override
    public void J() {
        // Detaching the scan callback before the base J means no later advertisement reaches this
        // page.
        stopWaiting();
        super.J();
    }

    private PairingStep3 pageStep() {
        // Maps the page index to the step whose title the page shows; indexes past 3 share
        // UN_REPAIR, matching the default branch in K.
        switch (testPosition) {
            case 0:
                return PairingStep3.PAIR;
            case 1:
                return PairingStep3.VERIFY_FREQUENCY_IN_PAIRING_MODE;
            case 2:
                return PairingStep3.UN_PAIR;
            case 3:
                return PairingStep3.REPAIR;
            default:
                return PairingStep3.UN_REPAIR;
        }
    }

    /** Runs the action on the main thread. */
    public void enqueue(Runnable action) {
        handler.post(action);
    }

    public static void cancelTimeout(Future timeout) {
        if (timeout != null) {
            // cancel(false) lets a timeout that is already running finish; null means no timeout
            // was started.
            timeout.cancel(false);
        }
    }

    public void logStep(String step) {
        Log.d(TAG, "test " + testPosition + ": " + step);
    }

    /** Stops listening for advertisements and the spinning progress. */
    public void stopWaiting() {
        if (integrationActivity != null) {
            // Clearing the callback stops the activity from forwarding scan results; both null
            // checks let this run before K or ab.
            integrationActivity.resultCallback = null;
        }
        if (progressBar != null) {
            progressBar.setIndeterminate(false);
        }
    }

    public boolean hasFailure() {
        return failed;
    }

    /** Marks the step passed. */
    public void goToStep(PairingStep3 step) {
        // 5 is the passed status that the summary page checks for.
        integrationActivity.testStatuses.set(step.index, 5);
    }

    /**
     * Moves the page to a state (DeviceTypeValues.stateName): 4 (SCAN) goes on to the scan checks
     * of the unpair page, 7 (FINISH) ends the page.
     */
    public void completeStep(int state) {
        logStep(DeviceTypeValues.stateName(state));
        // State 4 does not end the page: it starts the account-key scan and then the frequency
        // check out of pairing mode, which ends with state 7.
        if (state == 4) {
            waitForAdvertisement(false, PairingStep3.VERIFY_ACCOUNT_KEY,
                    () -> measureFrequency(false, PairingStep3.VERIFY_FREQUENCY_NOT_IN_PAIRING_MODE));
            return;
        }
        // Every other state ends the page the same way.
        finished = true;
        stopWaiting();
        // The bar is filled to its maximum, since stopWaiting has just left indeterminate mode.
        progressBar.setProgress(progressBar.getMax());
        // The page's overall flag is true only if no report on it failed.
        integrationActivity.testState.flags[testPosition] = !failed;
        // Next is enabled only here, which is also when canAdvance becomes true.
        integrationActivity.setNextButtonEnabled(true);
    }

    /**
     * Every report adds a row, appends the message to the activity's log for this page and sets
     * the step's status: 5 on a pass, or 6 on a failure along with the failed flag.
     */
    private void report(PairingStep3 step, boolean passed, String message) {
        IntegrationTestItemBuilder builder = IntegrationTestItem.builder();
        builder.messageType = passed ? 1 : 2;
        builder.setTitleResourceId(step.titleResId);
        builder.setResultMessage(message);
        stepAdapter.add(builder.build());
        integrationActivity.appendTestResult(testPosition, message);
        if (passed) {
            goToStep(step);
        } else {
            // Once set, failed stays true, so one failed step makes the whole page fail.
            failed = true;
            integrationActivity.testStatuses.set(step.index, 6);
        }
    }

    private void fail(PairingStep3 step, String message) {
        // A failure reports and then finishes the page at once with state 7.
        report(step, false, message);
        completeStep(7);
    }

    private void startTimeout(PairingStep3 step) {
        // Any earlier timeout is cancelled first, so at most one is pending.
        cancelTimeout(timeout);
        // A FutureTask is posted so the runnable can be cancelled; the Runnable form's result is
        // null.
        FutureTask task = new FutureTask<>(() -> fail(step, "Timed out"), null);
        timeout = task;
        // After the scan timeout the step fails with "Timed out", unless cancelTimeout ran first.
        handler.postDelayed(task, BleConstants.scanTimeout.toMillis());
    }

    private String modelId() {
        return integrationActivity.getIntent().getStringExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_MODEL_ID");
    }

    private BluetoothDevice device() {
        // Null until page 0 stores the device it found in pairing mode.
        return integrationActivity.getIntent().getParcelableExtra(EXTRA_DEVICE);
    }

    private byte[] accountKey() {
        // Null until pair stores the key read after the first pairing.
        return integrationActivity.getIntent().getByteArrayExtra(EXTRA_ACCOUNT_KEY);
    }

    /**
     * Waits for an advertisement of the model: in pairing mode its model id, otherwise an
     * account-key advertisement that holds the account key read after the first pairing.
     */
    private void waitForAdvertisement(boolean pairingMode, PairingStep3 step, Runnable next) {
        progressBar.setIndeterminate(true);
        startTimeout(step);
        // The model id extra is a hex string, decoded once here so it can be compared with service
        // data bytes.
        byte[] modelId = HexFormatter.INSTANCE.decode(modelId());
        // Every scan result passes through this callback on the activity; results that do not
        // match are ignored and leave the timeout running.
        integrationActivity.resultCallback = (rssi, result) -> {
            BleSession session = (BleSession) result;
            if (!isWanted(session, pairingMode, modelId)) {
                return;
            }
            // Only the first match counts: stopWaiting clears the callback, so later results are
            // not handled.
            cancelTimeout(timeout);
            stopWaiting();
            if (pairingMode) {
                BluetoothDevice device = session.getScanResult().getDevice();
                // The device is stored on the activity's intent so that later pages, which are
                // other fragments, can read it.
                integrationActivity.getIntent().putExtra(EXTRA_DEVICE, device);
            } else {
                // In pairing mode nothing is reported here; the pairing that follows reports the
                // step.
                report(step, true, "Advertisement with account key found");
            }
            next.run();
        };
    }

    private boolean isWanted(BleSession session, boolean pairingMode, byte[] modelId) {
        // Results without a scan record, or without service data for the service UUID, never
        // match.
        if (session.getScanRecord() == null) {
            return false;
        }
        byte[] serviceData = session.getScanRecord().getServiceData(BleConstants.serviceUuid);
        if (serviceData == null) {
            return false;
        }
        if (pairingMode) {
            // In pairing mode the service data must equal the decoded model id exactly, with no
            // extra bytes.
            return java.util.Arrays.equals(serviceData, modelId);
        }
        // Out of pairing mode the device advertises from a random address, so its filter tells it.
        return ObfuscatedBase.matchesFilter(serviceData, accountKey());
    }

    /** Times FREQUENCY_SAMPLES advertisements; the mean interval must stay under the threshold. */
    private void measureFrequency(boolean pairingMode, PairingStep3 step) {
        progressBar.setIndeterminate(true);
        startTimeout(step);
        // Clearing first keeps timestamps from an earlier check out of this one.
        advertisementTimes.clear();
        byte[] modelId = HexFormatter.INSTANCE.decode(modelId());
        integrationActivity.resultCallback = (rssi, result) -> {
            BleSession session = (BleSession) result;
            if (!isWanted(session, pairingMode, modelId)) {
                return;
            }
            advertisementTimes.add(session.getTimestampNanos());
            // Results are counted until ten timestamps exist, while the timeout keeps running.
            if (advertisementTimes.size() < FREQUENCY_SAMPLES) {
                return;
            }
            cancelTimeout(timeout);
            stopWaiting();
            // Ten samples give nine intervals; a span of 900,000,000 ns is 900 ms, which over 9 is
            // a mean of 100 ms. Integer division truncates, first to whole milliseconds and then
            // the mean.
            long spanNanos = advertisementTimes.get(advertisementTimes.size() - 1) - advertisementTimes.get(0);
            long meanMillis = spanNanos / 1_000_000L / (advertisementTimes.size() - 1);
            // Out of pairing mode the stricter threshold applies.
            long threshold = pairingMode
                    ? LocalConfigs.getLong2(LongConfigKey.CAL_TEST_ADVERTISING_INTERVAL_MAX_THRESHOLD)
                    : LocalConfigs.getLong2(LongConfigKey.CAL_TEST_ADVERTISING_STRICT_INTERVAL_MAX_THRESHOLD);
            // A mean equal to the threshold passes; either way the page then finishes with state
            // 7.
            report(step, meanMillis <= threshold, "Mean advertising interval " + meanMillis + " ms");
            completeStep(7);
        };
    }

    /**
     * Pairs with the found device through Play services with the anti-spoofing key, waits for the
     * result and reads the account key that Play services wrote to the device.
     */
    private void pair() {
        // The device must have been stored by the earlier advertisement match; it is read on the
        // main thread before the worker starts.
        BluetoothDevice device = device();
        progressBar.setIndeterminate(true);
        // The start time is taken on the main thread, so the measured time includes waiting for
        // the worker.
        long start = System.currentTimeMillis();
        byte[] antiSpoofingKey = integrationActivity.getIntent().getByteArrayExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_ANTI_SPOOFING_KEY");
        worker.execute(() -> {
            // try-with-resources closes the AccountKeyStore once the worker's pairing and key read
            // end, whether or not pairing worked.
            try (AccountKeyStore accountKeys = new AccountKeyStore(integrationActivity)) {
                boolean paired = pairAndWait(device, antiSpoofingKey);
                long end = System.currentTimeMillis();
                // The account key is read on the worker, and only after a successful pairing.
                byte[] accountKey = paired ? accountKeys.getAccountKey() : null;
                // All UI and activity updates go back to the main thread.
                enqueue(() -> {
                    stopWaiting();
                    if (!paired) {
                        fail(PairingStep3.PAIR, "Pairing failed");
                        return;
                    }
                    // The activity gets the timestamps only for a successful pairing.
                    integrationActivity.updateMinTimes(start, end);
                    integrationActivity.getIntent().putExtra(EXTRA_ACCOUNT_KEY, accountKey);
                    report(PairingStep3.PAIR, true, "Paired in " + (end - start) + " ms");
                    // A new timeout starts for GET_ACCOUNT_KEY; a matching advertisement reports
                    // that step and ends the page.
                    waitForAdvertisement(false, PairingStep3.GET_ACCOUNT_KEY, () -> completeStep(7));
                });
            }
        });
    }

    /** Pairs again with the device of the first page; its account key makes this a subsequent pairing. */
    private void repair() {
        BluetoothDevice device = device();
        // With no stored device the step fails at once, without using the worker.
        if (device == null) {
            fail(PairingStep3.REPAIR, "No device was paired");
            return;
        }
        progressBar.setIndeterminate(true);
        // The stored account key is passed as the pairing key, in place of the anti-spoofing key
        // used on page 0.
        byte[] accountKey = accountKey();
        worker.execute(() -> {
            boolean paired = pairAndWait(device, accountKey);
            enqueue(() -> {
                stopWaiting();
                // Pass or fail, the page ends with state 7.
                report(PairingStep3.REPAIR, paired, paired ? "Paired again" : "Pairing again failed");
                completeStep(7);
            });
        });
    }

    private boolean pairAndWait(BluetoothDevice device, byte[] key) {
        IntegrationActivity activity = integrationActivity;
        // The config starts from the defaults and takes the device type, LE spec support and the
        // LE audio expectation from the intent; missing extras read as 0 and false.
        ValidatorPairingConfigBuilder config = ValidatorPairingConfig.defaultBuilder();
        config.setDeviceTypeNumber(activity.getIntent().getIntExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_DEVICE_TYPE_NUMBER", 0));
        config.setBleDeviceSpecSupported(activity.getIntent().getBooleanExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_LE_SPEC_SUPPORTED", false));
        config.setLeAudioSupported(activity.getIntent().getBooleanExtra(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_EXPECT_LE_AUDIO_CONNECTION", false));
        // Blocks until pairing ends, which is why both callers run it on the worker; the pair
        // timeout is passed in whole seconds.
        return FastPairUtils.pairDeviceAndWait(activity, device.getAddress(), key,
                activity.getString(R.string.fast_pair_it_device_name),
                (int) BleConstants.pairTimeout.getSeconds(), new ArrayList<>(), config.build());
    }

    /**
     * Unpairs the device on the worker and hands the addresses still bonded to the result handler:
     * kind 11 for the unpair page, 7 for the unpair after re-pairing.
     */
    public void startUnpair(int resultKind) {
        BluetoothDevice device = device();
        progressBar.setIndeterminate(true);
        worker.execute(() -> {
            List<String> stillBonded = new ArrayList<>();
            if (device != null) {
                FastPairUtils.unpairDevice(integrationActivity, device);
                // The device counts as still bonded if its address is in the adapter's bonded list
                // after the unpair call.
                for (BluetoothDevice bonded : BluetoothAdapter.getDefaultAdapter().getBondedDevices()) {
                    if (bonded.getAddress().equals(device.getAddress())) {
                        stillBonded.add(bonded.getAddress());
                    }
                }
            } else {
                // With no device, the list holds a single "no device" entry instead of an address.
                stillBonded.add("no device");
            }
            // The result goes back to the main thread, where ConsoleResultRunnable handles it with
            // this fragment and the result kind.
            handler.post(new ConsoleResultRunnable(stillBonded, this, resultKind));
        });
    }

    @Override
    public boolean canAdvance() {
        // Advancing is allowed only after completeStep has finished the page.
        return finished;
    }

    @Override
    public void onRetreat() {
    }
}
