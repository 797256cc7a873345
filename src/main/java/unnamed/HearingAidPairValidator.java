/*
 * Checks a hearing-aid pairing run against broadcast intents. The constructor collects the raw
 * addresses that must still connect over LE Audio. It also queues the expected steps: once for the
 * first component, and again for the second in binaural mode. onIntentReceived takes
 * pairing-progress intents in arrival order and compares each step's name and reporting address
 * with the head of the queue. Any mismatch stores false in successFlag and counts pairLatch down.
 * A FINISHED step ends the run and succeeds only when the queue is empty. LE Audio connection
 * events drain the address set, and connectLatch counts down once it is empty.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.Intent;

import com.google.android.libraries.bluetooth.fastpair.BroadcastConstants$Step;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HearingAidPairValidator implements PairingIntentListener {
    /**
     * Counted down once when the pairing verdict is reached. After that, progress intents are
     * ignored.
     */
    private final CountDownLatch pairLatch;
    /**
     * Counted down when the last pending address reports an LE Audio connection.
     */
    private final CountDownLatch connectLatch;
    /**
     * Holds the pairing verdict. Every path that counts pairLatch down sets it first.
     */
    private final AtomicBoolean successFlag;
    private final AudioChannel mode;
    private final HearingAidVerificationResult verificationResult;
    private final boolean useFirstList;
    private final Function1 errorLog;
    private final Function1 infoLog;
    /**
     * Raw device addresses, not masked ones, of the components still waiting for an LE Audio
     * connection.
     */
    private final Set pendingAddresses;
    /**
     * Steps still expected, in order. Each progress intent other than FINISHED consumes the head.
     */
    private final Queue expectedSteps;
    /**
     * The first successfully verified group info, or null. It is passed into verifyGroupInfo on
     * every later "Get Group Info" step.
     */
    private ExtendedGroupMessage groupInfo;

    public HearingAidPairValidator(CountDownLatch pairLatch, CountDownLatch connectLatch,
                                   AtomicBoolean successFlag, AudioChannel mode,
                                   HearingAidVerificationResult verificationResult,
                                   boolean useFirstList, Function1 errorLog, Function1 infoLog) {
        mode.getClass();
        verificationResult.getClass();

        this.pairLatch = pairLatch;
        this.connectLatch = connectLatch;
        this.successFlag = successFlag;
        this.mode = mode;
        this.verificationResult = verificationResult;
        this.useFirstList = useFirstList;
        this.errorLog = errorLog;
        this.infoLog = infoLog;

        // A set collapses duplicates, so if both scan results share one address, a single
        // connection event empties it.
        Set addressSet = new LinkedHashSet();

        ScanResult firstScan = verificationResult.getFirstScanResult();
        BluetoothDevice firstDevice = firstScan != null ? firstScan.getDevice() : null;
        String firstAddress = firstDevice != null ? firstDevice.getAddress() : null;
        // Missing scan results or devices are skipped. With no components the set starts empty,
        // and connectLatch is never counted down here because that only happens after a successful
        // remove.
        if (firstAddress != null) addressSet.add(firstAddress);

        ScanResult secondScan = verificationResult.getSecondScanResult();
        BluetoothDevice secondDevice = secondScan != null ? secondScan.getDevice() : null;
        String secondAddress = secondDevice != null ? secondDevice.getAddress() : null;
        if (secondAddress != null) addressSet.add(secondAddress);

        this.pendingAddresses = addressSet;

        ArrayDeque stepQueue = new ArrayDeque<>();

        // useFirstList chooses the account-key step list over the plain one.
        Iterable steps = useFirstList
                ? FastPairPairingVerifier.PAIRING_STEPS_WITH_ACCOUNT_KEY
                : FastPairPairingVerifier.PAIRING_STEPS;

        for (Object stepObj : steps) {
            stepQueue.add(new HearingAidPairStepItem((String) stepObj));
        }

        // Binaural sets expect every step a second time, from the second component.
        if (this.mode == AudioChannel.BINAURAL) {
            // For example, a three-step list yields six queue items: three for the first
            // component, then three for the second. The second component's steps must therefore
            // all arrive after the first's.
            for (Object stepObj : steps) {
                stepQueue.add(new HearingAidPairStepItem((String) stepObj, false));
            }
        }

        this.expectedSteps = stepQueue;
    }

    @Override
    public final void onPairStep(String pairStep) {
        // Only rejects a null step. Verification happens in onIntentReceived.
        pairStep.getClass();
    }

    @Override
    public final void onIntentReceived(Intent intent) {
        String action = intent.getAction();
        if (action == null) return;

        // Each case also calls equals, so an action that only shares a hash code falls through to
        // break without effect.
        switch (action.hashCode()) {
            case -1765714821:
                if (action.equals("android.bluetooth.action.LE_AUDIO_CONNECTION_STATE_CHANGED")) {
                    BluetoothDevice device = CommonUtils.getParcelableExtra(intent, BluetoothDevice.class);
                    if (device == null) break;
                    String address = device.getAddress();
                    // 2 is BluetoothProfile.STATE_CONNECTED. The -1 default, used when the extra
                    // is absent, never matches.
                    int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    String formattedAddress = BluetoothAddressUtils.formatDeviceAddress(address);
                    // remove is only attempted for connected events. It returns false for unknown
                    // or already removed addresses, so repeats don't count twice.
                    if (state == 2 && pendingAddresses.remove(address)) {
                        infoLog.apply(formattedAddress + " connected to LE Audio.");
                        if (pendingAddresses.isEmpty()) {
                            connectLatch.countDown();
                        }
                    }
                }
                break;

            case -612790895:
                // An ASHA connection is only logged as an error. It leaves successFlag and both
                // latches unchanged.
                if (action.equals("android.bluetooth.hearingaid.profile.action.CONNECTION_STATE_CHANGED")) {
                    BluetoothDevice device = CommonUtils.getParcelableExtra(intent, BluetoothDevice.class);
                    if (device != null) {
                        errorLog.apply(CommonUtils.surround(
                                BluetoothAddressUtils.formatDeviceAddress(device.getAddress()),
                                "Unexpected hearing aid profile(ASHA) connected event received from ", "."));
                    }
                }
                break;

            case -268961055:
                if (!action.equals("com.google.android.gms.nearby.discovery.ACTION_VALIDATOR_PAIR_PROGRESS"))
                    break;

                CountDownLatch latch = pairLatch;
                // Once the verdict is set, later progress intents return at once and can't
                // overwrite successFlag.
                if (latch.getCount() == 0L) return;

                PairStep pairStep = PairStep.fromIntent(intent);
                if (pairStep == null) {
                    Function1 error = errorLog;
                    error.apply("It shouldn't happen that received null pair step.");
                    successFlag.set(false);
                    latch.countDown();
                    return;
                }

                if (pairStep.isException) {
                    errorLog.apply("Received exception pair step: " + pairStep.message);
                    successFlag.set(false);
                    latch.countDown();
                    return;
                }

                String stepMessage = pairStep.message;
                String finishedMsg = BroadcastConstants$Step.FINISHED.toString();
                // FINISHED is checked before polling, so it never consumes a queue item.
                if (AddressUtils.areEqual(stepMessage, finishedMsg)) {
                    if (expectedSteps.isEmpty()) {
                        infoLog.apply("Received finished pair step.");
                        successFlag.set(true);
                    } else {
                        // Labels each leftover step with its component's masked address, e.g.
                        // "StepName(masked address)". Either way the latch counts down below.
                        Collection missingSteps = new ArrayList<>(CollectionUtils.sizeOrDefault(expectedSteps));
                        for (Object itemObj : expectedSteps) {
                            HearingAidPairStepItem item = (HearingAidPairStepItem) itemObj;
                            String stepName = item.pairStep;
                            boolean isFirst = item.isFirstComponent;
                            String addr = isFirst
                                    ? verificationResult.getFirstAddress()
                                    : verificationResult.getSecondAddress();
                            missingSteps.add(stepName + "(" + addr + ")");
                        }
                        Function1 error = errorLog;
                        error.apply("Received FINISHED step, but queue is not empty. Missing: " + missingSteps.toString());
                        successFlag.set(false);
                    }
                    latch.countDown();
                    return;
                }

                // The head is removed before the checks below. Any failure ends the run anyway, so
                // a consumed item is never needed again.
                HearingAidPairStepItem expectedItem = (HearingAidPairStepItem) expectedSteps.poll();
                if (expectedItem == null) {
                    Function1 error = errorLog;
                    error.apply("It shouldn't happen that no more expected pair step.");
                    successFlag.set(false);
                    latch.countDown();
                    return;
                }

                String expectedStepName = expectedItem.pairStep;
                if (!AddressUtils.areEqual(expectedStepName, stepMessage)) {
                    errorLog.apply("Received unexpected pair step: " + stepMessage + ", expected: " + expectedStepName);
                    successFlag.set(false);
                    latch.countDown();
                    return;
                }

                // The reported address is compared with the raw device address from the scan
                // result, not with the masked one.
                String actualAddress = intent.getStringExtra("com.google.android.gms.nearby.discovery.BLE_ADDRESS");
                if (actualAddress == null) {
                    errorLog.apply("It shouldn't happen that no address is found.");
                    successFlag.set(false);
                    latch.countDown();
                    return;
                }

                boolean isFirstExpected = expectedItem.isFirstComponent;
                String expectedAddress;
                if (isFirstExpected) {
                    ScanResult firstResult = verificationResult.getFirstScanResult();
                    if (firstResult == null) {
                        // A missing scan result throws instead of setting the flag, so the
                        // exception leaves onIntentReceived with pairLatch still uncounted.
                        throw new IllegalStateException("Required value was null.");
                    }
                    expectedAddress = firstResult.getDevice().getAddress();
                } else {
                    ScanResult secondResult = verificationResult.getSecondScanResult();
                    if (secondResult == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    expectedAddress = secondResult.getDevice().getAddress();
                }

                if (!AddressUtils.areEqual(actualAddress, expectedAddress)) {
                    errorLog.apply("Received expected pair step: " + stepMessage +
                            " from unexpected address: " + BluetoothAddressUtils.formatDeviceAddress(actualAddress) +
                            ", expected: " + BluetoothAddressUtils.formatDeviceAddress(expectedAddress));
                    successFlag.set(false);
                    latch.countDown();
                    return;
                }

                // This step also needs its group info verified. A null result from verifyGroupInfo
                // fails the run.
                if (AddressUtils.areEqual(stepMessage, "Get Group Info")) {
                    infoLog.apply("Verifying group info...");

                    ExtendedGroupMessage groupInfo = FastPairPairingVerifier.verifyGroupInfo(
                            intent,
                            actualAddress,
                            mode,
                            verificationResult,
                            useFirstList,
                            this.groupInfo,
                            infoLog,
                            errorLog
                    );

                    if (groupInfo == null) {
                        successFlag.set(false);
                        latch.countDown();
                        return;
                    }

                    // Only the first verified group info is kept. Later results are checked but
                    // don't replace it.
                    if (this.groupInfo == null) {
                        this.groupInfo = groupInfo;
                    }
                }

                String addressLabel = isFirstExpected
                        ? verificationResult.getFirstAddress()
                        : verificationResult.getSecondAddress();
                infoLog.apply("Received expected pair step: " + stepMessage + " from " + addressLabel);
                // A matching step neither sets success nor counts down. Only FINISHED or a failure
                // ends the run.
                break;
        }
    }
}
