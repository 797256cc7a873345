/*
 * Runs the initial pairing test: five rounds in which a hearing aid in pairing mode is found by
 * scanning, paired, checked for an LE Audio connection and then unpaired. Each round first
 * verifies the advertised service data through FastPairPairingVerifier. Only when that succeeds
 * does it install a HearingAidPairValidator on the shared event receiver, bound to two fresh
 * latches and a success flag, and then pair and wait on those latches. The test passes only when
 * all five rounds pass, and the scanner is closed in the finally block on every exit. Progress
 * messages reach this task's send*Event methods through BluetoothEventCallback instances.
 */
package unnamed;

import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class HearingAidInitialPairingTask extends BaseTask {
    /**
     * Result of the latest advertisement verification; it is rewritten each round and read back
     * several times within that round.
     */
    private HearingAidVerificationResult hearingAidInitialAdvVerificationResult;
    /**
     * Starts as BINAURAL; execute replaces it from the bundle extra, which itself falls back to
     * "BINAURAL" when absent.
     */
    private AudioChannel hearingAidType = AudioChannel.BINAURAL;

    @Override
    protected final String getTaskName() {
        return "HearingAidInitialPairingTask";
    }

    @Override
    public final void execute(Context context, Bundle bundle) {
        // Fails fast with NullPointerException on a null bundle before any work or events.
        bundle.getClass();
        int i = 0;
        super.execute(context, bundle);
        // A failed service connection fails the test.
        if (!FastPairUtils.initServiceConnection(context)) {
            abortWithFailure(context.getString(R.string.failed_to_initialize_service));
        }
        String string = bundle.getString("com.google.location.nearby.apps.fastpair.validator.EXTRA_HEARING_AID_TYPE", "BINAURAL");
        string.getClass();
        // The parsed type's label is echoed in the next event, and the type is passed to every
        // verifier and validator call made in the rounds.
        this.hearingAidType = AudioChannel.fromName(string);
        String concat = "Hearing Aid type is ".concat(String.valueOf(this.hearingAidType.label));
        sendSuccessfulEvent(concat);
        ScanSettings buildScanSettings = FastPairUtils.buildScanSettings();
        FastPairScanner fastPairScanner = new FastPairScanner(context, buildScanSettings, true);
        // Holds any throwable from the try block so the finally clause can hand it to
        // CloseUtils.closeResource; it stays null on normal completion.
        Throwable th = null;
        try {
            // Five pairing rounds; i counts the rounds that passed.
            for (int i2 = 1; i2 < 6; i2++) {
                String concat2 = CommonUtils.formatWithCount(i2, "Round ", "/5 of initial pairing testing.");
                sendInformationEvent(concat2);
                FastPairUtils.updateValidatorName(context, this.handler, context.getString(R.string.device_pairing_mode_instruction));
                String str = this.modelId;
                str.getClass();
                // Callbacks with ids 1 and 0 route the verifier's messages to sendSuccessfulEvent
                // and sendFailedEvent.
                HearingAidVerificationResult verifyInitialPairingServiceData = FastPairPairingVerifier.verifyInitialPairingServiceData(fastPairScanner, str, this.hearingAidType, new BluetoothEventCallback((Object) this, 1, (byte[]) null), new BluetoothEventCallback(this, 0));
                this.hearingAidInitialAdvVerificationResult = verifyInitialPairingServiceData;
                if (verifyInitialPairingServiceData == null) {
                    AddressUtils.throwUninitialized("hearingAidInitialAdvVerificationResult");
                    verifyInitialPairingServiceData = null;
                }
                // A round whose advertisement check fails is neither counted nor cleaned up; the
                // loop moves straight on to the next round.
                if (verifyInitialPairingServiceData.success) {
                    // The first latch goes to runPairingAndAwait and the second to
                    // awaitLeAudioConnection, and the validator installed below receives both
                    // along with the flag.
                    CountDownLatch countDownLatch = new CountDownLatch(1);
                    CountDownLatch countDownLatch2 = new CountDownLatch(1);
                    AtomicBoolean atomicBoolean = new AtomicBoolean(false);
                    BaseEventReceiver baseEventReceiver = this.receiver;
                    AudioChannel audioChannel = this.hearingAidType;
                    HearingAidVerificationResult hearingAidVerificationResult = this.hearingAidInitialAdvVerificationResult;
                    if (hearingAidVerificationResult == null) {
                        AddressUtils.throwUninitialized("hearingAidInitialAdvVerificationResult");
                        hearingAidVerificationResult = null;
                    }
                    BluetoothEventCallback bluetoothEventCallback = new BluetoothEventCallback(this, 2);
                    BluetoothEventCallback bluetoothEventCallback2 = new BluetoothEventCallback((Object) this, 3, (byte[]) null);
                    // The receiver's callback is replaced every round, so broadcasts are checked
                    // against this round's latches and flag rather than an earlier round's.
                    baseEventReceiver.callback = new HearingAidPairValidator(countDownLatch, countDownLatch2, atomicBoolean, audioChannel, hearingAidVerificationResult, true, bluetoothEventCallback, bluetoothEventCallback2);
                    HearingAidVerificationResult hearingAidVerificationResult2 = this.hearingAidInitialAdvVerificationResult;
                    if (hearingAidVerificationResult2 == null) {
                        AddressUtils.throwUninitialized("hearingAidInitialAdvVerificationResult");
                        hearingAidVerificationResult2 = null;
                    }
                    ScanResult firstScanResult = hearingAidVerificationResult2.getFirstScanResult();
                    // A successful verification without a scan result leaves no device to pair;
                    // the IllegalStateException ends the whole task rather than failing one round.
                    if (firstScanResult == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    prepareDevice(firstScanResult.getDevice());
                    // The start time is taken after prepareDevice, so preparation is excluded from
                    // the pairing time logged on success.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    HearingAidVerificationResult hearingAidVerificationResult3 = this.hearingAidInitialAdvVerificationResult;
                    if (hearingAidVerificationResult3 == null) {
                        AddressUtils.throwUninitialized("hearingAidInitialAdvVerificationResult");
                        hearingAidVerificationResult3 = null;
                    }
                    ScanResult firstScanResult2 = hearingAidVerificationResult3.getFirstScanResult();
                    if (firstScanResult2 == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    String address = firstScanResult2.getDevice().getAddress();
                    address.getClass();
                    byte[] bArr = this.antiSpoofingKey;
                    bArr.getClass();
                    // Pairs using the scanned address, the anti-spoofing key, the first latch, the
                    // flag and pairTimeout; ids 8 and 9 carry its success and failure messages.
                    if (FastPairPairingVerifier.runPairingAndAwait(context, address, bArr, true, countDownLatch, atomicBoolean, new BluetoothEventCallback((Object) this, 8, (byte[]) null), new BluetoothEventCallback(this, 9), this.pairTimeout)) {
                        FastPairPairingVerifier.logPairingTime(elapsedRealtime, new BluetoothEventCallback((Object) this, 4, (byte[]) null), new BluetoothEventCallback((Object) this, 5, (boolean[]) null));
                        // A round counts only when pairing and the LE Audio wait both succeed; the
                        // pairing time is logged between the two, with ids 4 and 5 carrying its
                        // messages.
                        if (FastPairPairingVerifier.awaitLeAudioConnection(countDownLatch2, new BluetoothEventCallback((Object) this, 6, (byte[]) null), new BluetoothEventCallback(this, 7))) {
                            i++;
                        }
                    }
                    // Runs after every round that got past advertisement verification, pass or
                    // fail, so the next round starts with bonds removed and round state cleared.
                    unpairBondedDevices();
                    clearRoundState();
                }
            }
            // Anything under five is sent as a failure event and ends the task.
            if (i == 5) {
                sendSuccessfulEvent(CommonUtils.formatWithCount(i, "Initial pairing test passed. Passed rate: ", "/5 times."));
            } else {
                abortWithFailure(CommonUtils.formatWithCount(i, "Initial pairing test failed. Passed rate: ", "/5 times."));
            }
        } catch (Throwable th2) {
            th = th2;
            throw th2;
        } finally {
            CloseUtils.closeResource(fastPairScanner, th);
        }
    }
}
