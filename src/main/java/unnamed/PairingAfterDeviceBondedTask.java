/*
 * Checks retroactive pairing against a device that is already bonded. runTest confirms the shared
 * validator service has the needed flag, discovers the device and requires it to start unbonded.
 * It then bonds through the service with pairWithDevice and calls createBond. Next it polls the
 * queues fed by DeviceBondStateReceiver for bonding, bonded and profile-connected events in order,
 * each within its own timeout, and does the same for a secondary LE Audio component when the
 * manager reports one. It then runs testCount rounds of public-key pairing using the address read
 * from deviceName. A round passes only when pairing stops right after the Handshake step, and
 * every round must pass. cleanUp unregisters the receiver, calls pairWithDevice with false and
 * resets the shared state.
 */
package unnamed;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothLeAudio;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

final class PairingAfterDeviceBondedTask extends BaseTask {
    /**
     * This value serves as both the log tag and the task name.
     */
    private static final String TAG = "PublicKeyBasedPairingRequestAfterDeviceBondedTask";
    private BluetoothDevice bluetoothDevice;
    /**
     * Recreated with a count of one each run and awaited for 10 seconds after the bond events; it
     * is public so code outside this method can count it down.
     */
    public CountDownLatch addressReceived;
    /**
     * Number of pairing rounds, read from the extras with a default of 5; a value below 5 is
     * passed to finishWith as a failure message.
     */
    private int testCount;
    private int testDurationSec;
    /**
     * Guards cleanUp so that unregisterReceiver, which throws for a receiver that is not
     * registered, runs only after a registration succeeded.
     */
    private boolean receiverRegistered = false;
    private DeviceBondStateReceiver receiver;

    public PairingAfterDeviceBondedTask() {}

    @Override
    protected final String getTaskName() {
        return TAG;
    }

    @Override
    public final void cleanUp(Context context) {
        Log.d(this.TAG, "Unregister receiver");
        // The receiver is unregistered first, so no further broadcasts are queued while the device
        // state is torn down.
        if (this.receiverRegistered) {
            context.unregisterReceiver(receiver);
            this.receiverRegistered = false;
        }
        super.cleanUp(context);
        // bluetoothDevice is set only after a valid address was found. pairWithDevice is called
        // with false for it before the shared state is reset.
        if (bluetoothDevice != null) {
            ValidatorInTestService.sharedState.pairWithDevice(bluetoothDevice, false);
        }
        ValidatorInTestService.sharedState.reset();
    }

    @Override
    public final void runTest(Context context, Bundle args) {
        try {
            super.runTest(context, args);

            if (!FastPairUtils.initServiceConnection(context)) {
                reportError(joinLines(context.getString(R.string.failed_to_initialize_service), context.getString(R.string.generic_fix_suggestion)));
                finishWith(null);
            }

            ValidatorService validatorInTestService = ValidatorInTestService.sharedState;
            // The run requires this flag in the shared service's configuration.
            if (!validatorInTestService.getConfig().getFlags().contains("com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_SKIP_RETROACTIVE_PAIRING")) {
                reportError(context.getString(R.string.failed_service_not_supported));
                finishWith(null);
            }
            testCount = args.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_COUNT", 5);
            if (testCount < 5) {
                finishWith(String.format(Locale.ENGLISH, "Auto test count(%d) is less than minimum pass count(%d).", testCount, 5));
            }
            // Each round is padded to this many seconds; the default is 10.
            testDurationSec = args.getInt("com.google.location.nearby.apps.fastpair.validator.EXTRA_AUTO_PAIRING_TEST_DURATION", 10);

            addressReceived = new CountDownLatch(1);
            AtomicReference<String> receivedBle = new AtomicReference<>("");
            // Blocks until the posted MultiTaskFunction has run. The string it leaves in
            // receivedBle becomes the first argument of the discovery filter.
            FastPairUtils.postAndWait(handler, new MultiTaskFunction(context, receivedBle, 14));
            String remoteDeviceAddress = FastPairUtils.runDiscoveryAndGetResult(context, handler, new ScanFilter2(receivedBle.get(), 4));
            // The address is checked first because getRemoteDevice2 throws
            // IllegalArgumentException on a malformed address.
            if (!BluetoothAdapter.checkBluetoothAddress(remoteDeviceAddress)) {
                Log.d(TAG, String.format("Bluetooth address (%s) is invalid", AddressUtils.formatDeviceAddress(remoteDeviceAddress)));
                String error = joinLines(String.format("Check device address (%s)", AddressUtils.formatDeviceAddress(remoteDeviceAddress)), context.getString(R.string.generic_fix_suggestion));
                reportError(error);
                finishWith(null);
            }

            bluetoothDevice = getRemoteDevice2(remoteDeviceAddress);
            int bluetoothState = bluetoothDevice.getBondState();
            // The device must start unbonded, so the bond created in this run is the one that is
            // observed.
            if (bluetoothState != BluetoothDevice.BOND_NONE) {
                Log.d(TAG, String.format("Bluetooth (%s) bond state (%s) is not none", AddressUtils.formatDeviceAddress(bluetoothDevice), bluetoothState));
                String error = joinLines(String.format("Check device state (actual=%s)", bluetoothState), context.getString(R.string.generic_fix_suggestion));
                reportError(error);
                finishWith(null);
            }

            ValidatorResponse bondResult = validatorInTestService.pairWithDevice(bluetoothDevice, true);
            if (!bondResult.isSuccess()) {
                finishWith(bondResult.getError());
            }
            // The receiver is registered only after this five-second pause, so any bond broadcasts
            // from the pairing above that arrive during the pause are not queued.
            Thread.sleep(5000);

            BlockingQueue targetDeviceEvents = new LinkedBlockingQueue();
            BlockingQueue otherDeviceEvents = new LinkedBlockingQueue();
            Log.d(TAG, "Register receiver");
            // Events about the bonded device go to targetDeviceEvents. Events about a device the
            // receiver sees entering bonding go to otherDeviceEvents.
            receiver = new DeviceBondStateReceiver(bluetoothDevice, targetDeviceEvents, otherDeviceEvents);
            IntentFilter filter = new IntentFilter();
            filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
            filter.addAction(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
            filter.addAction("android.bluetooth.input.profile.action.CONNECTION_STATE_CHANGED");
            filter.addAction(BluetoothAdapter.ACTION_CONNECTION_STATE_CHANGED);
            // The LE Audio action constant exists only from API 33.
            if (Build.VERSION.SDK_INT >= 33) {
                filter.addAction(BluetoothLeAudio.ACTION_LE_AUDIO_CONNECTION_STATE_CHANGED);
            }

            ReceiverCompat.registerReceiver(context, receiver, filter);
            receiverRegistered = true;

            AtomicReference<String> deviceName = new AtomicReference<>();
            // deviceName is handed to the subscription callback, and its value is read later as
            // the pairing address for each round.
            validatorInTestService.subscribe(new MessageStreamCallback(this, deviceName, 3), new ValidatorOptions(6));

            // A false return means bonding could not be started; the progress of the bond is
            // checked through the queued events.
            boolean bond = bluetoothDevice.createBond();
            if (!bond) {
                Log.d(TAG, String.format("Failed to createBond() with (%s)", AddressUtils.formatDeviceAddress(bluetoothDevice)));
                String unexpected = String.format("Create bond with (%s)", AddressUtils.formatDeviceAddress(remoteDeviceAddress));
                String error = joinLines(unexpected, context.getString(R.string.generic_fix_suggestion));
                reportError(error);
                finishWith(null);
            }

            BluetoothDevice target = bluetoothDevice;
            // The receiver builds its strings from the same templates and the device's toString,
            // so each expected string here is formatted with the same device and compared exactly.
            // Events must arrive in list order, each within its own number of seconds, and poll
            // returns null on timeout.
            List<Pair<String, Long>> events = buildExpectedEvents(true);
            for (Pair<String, Long> pair : events) {
                String unexpected = String.format(pair.first, target);
                long seconds = pair.second;
                logStep(String.format("Wait event %s for %s seconds.", unexpected, seconds));
                String expected = (String) targetDeviceEvents.poll(seconds, TimeUnit.SECONDS);
                if (!unexpected.equals(expected)) {
                    // On a timeout the reported text is the awaited event; on a mismatch it is the
                    // event that actually arrived.
                    if (expected == null) {
                        expected = unexpected;
                    }
                    reportError(joinLines(expected, context.getString(R.string.generic_fix_suggestion)));
                    finishWith(null);
                }
                logStep(unexpected);
            }
            // When a secondary LE Audio component exists, the second device's events are checked
            // the same way from otherDeviceEvents.
            if (manager.hasSecondaryLeAudio()) {
                events = buildExpectedEvents(false);
                for (Pair<String, Long> pair : events) {
                    // The second device may not be known before its bonding broadcast, so the
                    // bonding template is first filled with a placeholder for the log. After the
                    // poll it is refilled with receiver.otherDevice if one was recorded. The other
                    // templates use otherDevice as it stands when they are formatted.
                    String unexpected = String.format(pair.first, (pair.first.contains("Change state to bonding (%s)") ? "Secondary component" : receiver.otherDevice));
                    long seconds = pair.second;
                    logStep(String.format("Wait event %s for %s seconds.", unexpected, seconds));
                    String expected = (String) otherDeviceEvents.poll(seconds, TimeUnit.SECONDS);
                    if (unexpected.contains("Secondary component") && receiver.otherDevice != null) {
                        unexpected = String.format(pair.first, receiver.otherDevice);
                    }
                    if (!unexpected.equals(expected)) {
                        if (expected == null) {
                            expected = unexpected;
                        }
                        reportError(joinLines(expected, context.getString(R.string.generic_fix_suggestion)));
                        finishWith(null);
                    }
                    logStep(unexpected);
                }
            }

            boolean addressReceived = this.addressReceived.await(10000, TimeUnit.MILLISECONDS);
            if (!addressReceived) {
                reportError("Device information BLE address is not received.");
                finishWith(null);
            }

            int passCount = 0;
            // try-with-resources closes the scanner after the rounds, including when a round
            // throws.
            try (FastPairScanner scanner = new FastPairScanner(context, FastPairUtils.buildScanSettings(), true)) {
                // Remembers which candidate reached Handshake in the previous round; null means
                // both addresses are tried again.
                BluetoothDevice lastSetUpDevice = null;
                for (int i = 0; i < testCount; ++i) {
                    long start = SystemClock.elapsedRealtime();
                    logStep(String.format(Locale.ENGLISH, "%d/%d testing. ", i + 1, testCount));
                    // Re-read every round, so the latest value held by deviceName is used.
                    String bluetoothAddress = deviceName.get();
                    if (bluetoothAddress == null || !BluetoothAdapter.checkBluetoothAddress(bluetoothAddress)) {
                        Log.d(TAG, String.format("Bluetooth address (%s) is invalid", AddressUtils.formatDeviceAddress(bluetoothAddress)));
                        String error = joinLines(String.format("Check device address (%s)", AddressUtils.formatDeviceAddress(bluetoothAddress)), context.getString(R.string.generic_fix_suggestion));
                        reportError(error);
                        finishWith(null);
                    }

                    String deviceAddress = bluetoothAddress;
                    BluetoothDevice secondDevice = getRemoteDevice2(deviceAddress);
                    // The LinkedHashSet keeps the bonded device first and drops the second address
                    // when it equals the bonded one, since BluetoothDevice equality compares
                    // addresses.
                    LinkedHashSet<BluetoothDevice> setUpDevices = new LinkedHashSet<>();
                    if (lastSetUpDevice == null) {
                        reportError(
                                String.format(
                                        Locale.ENGLISH,
                                        "First round, pair with both addresses: %s and %s, until one of them works.",
                                        AddressUtils.formatDeviceAddress(bluetoothDevice.getAddress()),
                                        AddressUtils.formatDeviceAddress(secondDevice.getAddress())));
                        setUpDevices.add(bluetoothDevice);
                        setUpDevices.add(secondDevice);
                    } else if (lastSetUpDevice.equals(bluetoothDevice)) {
                        reportError(String.format(Locale.ENGLISH, "According to first round result, just pair with bonded device: %s", AddressUtils.formatDeviceAddress(bluetoothDevice.getAddress())));
                        setUpDevices.add(bluetoothDevice);
                    } else {
                        reportError(String.format(Locale.ENGLISH, "According to first round result, just pair with device from message stream: %s", AddressUtils.formatDeviceAddress(secondDevice.getAddress())));
                        setUpDevices.add(secondDevice);
                    }

                    logStep(String.format(Locale.ENGLISH, "Start to pair model id: %s with public key", modelId));
                    Iterator<BluetoothDevice> iterator = setUpDevices.iterator();
                    // Candidates are tried in order. The loop exits after a candidate ends at
                    // Handshake, and when no candidates remain lastSetUpDevice is reset to null.
                    while (true) {
                        if (!iterator.hasNext()) {
                            lastSetUpDevice = null;
                            break;
                        }
                        BluetoothDevice pairDevice = iterator.next();
                        lastSetUpDevice = pairDevice;
                        logStep(String.format(Locale.ENGLISH, "Start to pair with: %s.", AddressUtils.formatDeviceAddress(pairDevice.getAddress())));
                        // The same list object is placed in the config and read after pairDevice
                        // returns.
                        List<PairStep> pairSteps = new ArrayList<>();
                        InternalPairingConfigBuilder builder = InternalPairingConfig.builder();
                        builder.setDeviceAddress(pairDevice.getAddress());
                        builder.pairSteps = pairSteps;
                        builder.setSkipBonding(true);
                        InternalPairingConfig config = builder.build();
                        // A true return from pairDevice is treated as a failed round.
                        if (pairDevice(context, config)) {
                            logFailure("Test failed, causing an early termination.\n\n");
                            finishWith(joinLines(context.getString(R.string.failed_no_passed), context.getString(R.string.retroactive_pairing_failed)));
                        }
                        PairStep lastCompletedStep = null;
                        PairStep failedStep = null;
                        // Finds the last step before the first step flagged as an exception.
                        // Example: Connect GATT completes, Handshake completes and the next step
                        // is an exception, so lastCompletedStep is Handshake. If no step is
                        // flagged, lastCompletedStep is the final step.
                        for (PairStep step : pairSteps) {
                            if (!step.isException) {
                                lastCompletedStep = step;
                                continue;
                            }
                            failedStep = step;
                            break;
                        }
                        // Reaching Handshake and then failing is the expected result, since the
                        // run logs it as a rejected public-key pairing. The round passes, and
                        // lastSetUpDevice keeps this candidate for the later rounds.
                        if (lastCompletedStep != null && lastCompletedStep.message.equals("Handshake")) {
                            logStep(String.format(Locale.ENGLISH, "step: %s\n   Fail reason: %s.\n", lastCompletedStep.message, failedStep.message));
                            logStep(joinLines(context.getString(R.string.public_key_pairing_test_passed), context.getString(R.string.public_key_pairing_rejected)));
                            break;
                        }

                        // A GATT connection failure moves on to the next candidate, but on the
                        // last candidate it ends the test.
                        if (lastCompletedStep != null && lastCompletedStep.message.equals("Connect GATT")) {
                            if (!iterator.hasNext()) {
                                logFailure("Test failed, causing an early termination.\n\n");
                                String error = joinLines(context.getString(R.string.connect_gatt_failed), context.getString(R.string.generic_fix_suggestion));
                                reportError(error);
                                finishWith(null);
                            } else {
                                String error = joinLines(context.getString(R.string.connect_gatt_failed), context.getString(R.string.generic_fix_suggestion));
                                reportError(error);
                                logStep("Triggering retry to connect GATT.");
                            }
                        } else {
                            // Stopping at any other step fails the test.
                            logFailure("Test failed, causing an early termination.\n\n");
                            finishWith(joinLines(context.getString(R.string.failed_no_passed), context.getString(R.string.retroactive_pairing_failed)));
                        }
                    }
                    // Counted once the candidate loop for this round has ended.
                    ++passCount;
                    if (i + 1 != testCount) {
                        // Pads each round to testDurationSec. Example: with 10 seconds and a round
                        // of 3400 ms, 6600 ms remain; integer division logs this as "Suspend 6
                        // sec." and the full 6600 ms is slept. The last round never sleeps.
                        long remainingToSleep = (testDurationSec * 1000L) - (SystemClock.elapsedRealtime() - start);
                        if (remainingToSleep > 0) {
                            logStep(String.format(Locale.ENGLISH, "Suspend %d sec.\n", remainingToSleep / 1000));
                            Thread.sleep(remainingToSleep);
                            continue;
                        }
                        // A round that already took longer than the duration is only logged, and
                        // the next round starts at once.
                        logFailure("Duration for each round(secs) is too short, please enlarge it.\n");
                    }
                }
            }

            // Any round that did not pass fails the whole test.
            if (passCount < testCount) {
                reportError(
                        joinLines(
                                String.format(
                                        Locale.ENGLISH,
                                        "Pass rate(%d/%d) not meet the requirement.",
                                        passCount,
                                        testCount),
                                context.getString(R.string.generic_fix_suggestion)));
                finishWith(null);
            }

            logStep(joinLines(context.getString(R.string.passed), context.getString(R.string.retroactive_pairing_passed)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Example: joinLines("a", "b") gives "a\nb\n", including the trailing newline.
     */
    private static final String joinLines(String text, String line) {
        return text + "\n" + line + "\n";
    }

    /**
     * Lists the expected event templates with per-event poll timeouts in seconds. Bonding gets 5
     * for the target and 20 for the second device, and bonded gets 10. Profile connection uses
     * refreshIntervalMillis truncated to whole seconds. That entry is left out only for the second
     * device without a secondary LE Audio component, a case the caller never requests.
     */
    private final List<Pair<String, Long>> buildExpectedEvents(boolean isTarget) {
        ImmutableListBuilder result = new ImmutableListBuilder();
        result.add(Pair.create("Change state to bonding (%s)", isTarget ? 5L : 20L));
        result.add(Pair.create("Change state to bonded (%s)", 10L));
        String name = "Change profile state to connected (%s)";
        if (isTarget || manager.hasSecondaryLeAudio()) {
            result.add(Pair.create(name, Duration.ofMillis(BleConstants.refreshIntervalMillis).toSeconds()));
        }
        return result.build();
    }

    /**
     * getRemoteDevice throws IllegalArgumentException for a malformed address, which is why both
     * callers check the address first.
     */
    private static final BluetoothDevice getRemoteDevice2(String address) {
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        return defaultAdapter.getRemoteDevice(address);
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so the caught throwable leaves runTest as its original
        // type without being wrapped.
        throw (T) thrown;
    }
}
