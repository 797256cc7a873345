/*
 * Runs the SASS message-stream checks against a headset in one of two modes, chosen by the
 * inherited singlePoint flag. In single-point mode it talks to the validator directly: it
 * registers a listener and a disconnect receiver, then steps through nonce, capability,
 * account-key, connection and custom-data requests. Before each request it creates a fresh latch,
 * then waits on it with a timeout. In multi-point mode a TestSession binds a messenger to a peer:
 * the primary side drives a fixed list of steps, while the secondary waits on latches between
 * phases and sends a result for each. onInit undoes whichever mode's registration or binding was
 * made.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;

import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class FastPairSession extends SassModuleTask {
    private static final String TAG = "SassMessageStreamModule";

    /**
     * Request and event types the validator must list as supported before a multi-point run; the
     * first one missing gets an error logged.
     */
    static final ImmutableList validatorRequestTypes = ImmutableList.of(
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_GET_CAPABILITY",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_IN_USE_ACCOUNT_KEY",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_NOTIFY_INITIATED_CONNECTION",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SEND_CUSTOM_DATA",
            "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SET_MULTIPOINT_STATE",
            "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK",
            "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_CAPABILITY",
            "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_CONNECTION_STATE",
            "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SESSION_NONCE");

    /**
     * Payload of RESULT_DISABLE_MULTIPOINT_STATE when either timed-out profile check reported
     * failure.
     */
    static final byte[] FAILED_RESULT = {0, -1};

    /**
     * Payload of RESULT_DISABLE_MULTIPOINT_STATE when both profile checks passed.
     */
    static final byte[] DISCONNECTED_RESULT = {-1, -1};

    /**
     * Set only in multi-point mode; onInit unbinds its messenger and clears it.
     */
    private TestSession session;

    /**
     * Null until the first requestNonce creates it; countDownIfPresent and releaseSignal both
     * accept null, so signalling before then does nothing.
     */
    public CountDownLatch nonceLatch;

    /**
     * Needs two count-downs for each disconnection; execute recreates it just before the
     * disconnect request.
     */
    public CountDownLatch disconnectLatch;

    /**
     * Shared by every acknowledged request: a fresh latch of one is made before each request,
     * because a latch already at zero would let verifyAck pass at once.
     */
    public CountDownLatch ackLatch;

    public BluetoothDevice targetDevice;

    public ValidatorService validator;

    /**
     * Last nonce received; requestNonce never clears it, and execute compares two successive
     * values by content.
     */
    public byte[] nonce;

    /**
     * Created just before the capability request so that an early reply is still counted.
     */
    public CountDownLatch capabilityLatch;

    /**
     * Registered only in single-point mode and unregistered in onInit.
     */
    private final BroadcastReceiver disconnectReceiver = new SassDisconnectReceiver(this);

    /**
     * Registered with the validator in single-point mode; onInit clears it again.
     */
    public final BundleResultListener listener = new BondEventListener(this, 0);

    /**
     * Lets a caller signal a latch field that may not exist yet; a null latch is ignored rather
     * than throwing.
     */
    public static final void countDownIfPresent(
            CountDownLatch countDownLatch) {
        if (countDownLatch != null) {
            countDownLatch.countDown();
        }
    }

    /**
     * Extracts the Fast Pair service data from a scan result and hands it to the validator to
     * check and parse; a result without service data yields null, and the validator is not called.
     */
    public static ConnectionStateResult scanOutcome(ValidatorService validatorService, BluetoothDevice bluetoothDevice, ScanResult result) {
        byte[] serviceData = FastPairUtils.getServiceData(result);
        if (serviceData == null) {
            return null;
        }
        return validatorService.verifyAndParseAdvData(bluetoothDevice, serviceData);
    }

    @Override

    public final void execute(Context context, Bundle bundle) {
        // The whole run sits in one try, so any Throwable, checked or not, reaches sneakyThrow and
        // is rethrown unchanged.
        try {
            // The inherited setup runs first; singlePoint, primary and device are read from the
            // superclass afterwards.
            super.execute(context, bundle);
            if (!this.singlePoint) {
                Log.i(TAG, "multi-point case");

                // The session keeps the primary flag, which decides below which side of the
                // exchange this device plays.
                this.session = new TestSession(this, this.primary, this);
                TestSession testSession = this.session;
                // Despite the variable name, this holds the validator's supported operations, and
                // it is checked against every entry of validatorRequestTypes.
                List<String> connectedDeviceAddresses = ValidatorInTestService.sharedState.getSupportedOperations().getSupportedOperations();
                ImmutableList requestTypeFilter = validatorRequestTypes;
                int len = ((RegularImmutableList) requestTypeFilter).size;
                for (int i2 = 0; i2 < len; i2++) {
                    String requestType = (String) requestTypeFilter.get(i2);
                    // Only the first missing type is logged; the run then carries on rather than
                    // returning.
                    if (!connectedDeviceAddresses.contains(requestType)) {
                        testSession.logError(testSession.session.prefixLog(context.getString(R.string.failed_to_connect_hs_and_a2dp)));
                        break;
                    }
                }
                if (testSession.primary) {

                    // Holds a device value shared between the callback and the later VerifyStep
                    // and RequestStep instances that receive it.
                    AtomicReference device = new AtomicReference();
                    CountDownLatch connectLatch = new CountDownLatch(1);
                    CountDownLatch playMusicReadyLatch = new CountDownLatch(1);
                    CountDownLatch playMusicLatch = new CountDownLatch(1);
                    CountDownLatch sendCustomDataReadyLatch = new CountDownLatch(1);
                    CountDownLatch sendCustomDataLatch = new CountDownLatch(1);
                    CountDownLatch disableMultipointReadyLatch = new CountDownLatch(1);
                    CountDownLatch resultFlagsReadyLatch = new CountDownLatch(1);

                    // All latches exist before binding, so none is missing when the callback gets
                    // its first message; each is also passed to the later step that takes it.
                    testSession.messenger = testSession.bindMessenger(
                            context,
                            new ResultCallback2(device,
                                    connectLatch,
                                    playMusicReadyLatch,
                                    playMusicLatch,
                                    sendCustomDataReadyLatch,
                                    sendCustomDataLatch,
                                    disableMultipointReadyLatch,
                                    resultFlagsReadyLatch));

                    // A null messenger means no binding was made, and the primary run ends after
                    // logging.
                    if (testSession.messenger == null) {
                        testSession.logError(testSession.session.prefixLog("[V2V] Failed to get service"));
                        return;
                    }

                    testSession.logInfo(testSession.session.prefixLog("[V2V] Connection ready"));

                    // The session nonce is kept for the VerifyStep that follows the connect
                    // request.
                    byte[] sessionNonceData = (byte[]) TestSession.runForResultOrFail(new ResultStep(testSession, 0),
                            testSession.messenger);

                    byte[] capabilityData = (byte[]) TestSession.runForResultOrFail(new ResultStep(testSession, 2),
                            testSession.messenger);
                    // The raw capability bytes are decoded into a single flag. When it is false,
                    // ValidationStep 5 and every step after the custom-data device request are
                    // skipped, except the completion message.
                    boolean capability = (Boolean) TestSession.runForResultOrFail(new CapabilityDecoder(testSession, capabilityData),
                            testSession.messenger);

                    if (capability) {
                        TestSession.runStepOrFail(new ValidationStep(testSession, 5), testSession.messenger);
                    }

                    TestSession.runStepOrFail(new RequestStep(testSession, connectLatch, 4), testSession.messenger);

                    TestSession.runStepOrFail(new VerifyStep(testSession, device, sessionNonceData, 2), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(testSession, 6), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(testSession, 7), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(testSession, 8), testSession.messenger);

                    TestSession.runStepOrFail(new RequestStep(testSession, playMusicReadyLatch, 1), testSession.messenger);

                    // accountKey is passed to the VerifyStep two steps later.
                    byte[] accountKey = (byte[]) TestSession.runForResultOrFail(new ResultStep(testSession, 1), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(playMusicLatch, 1), testSession.messenger);

                    TestSession.runStepOrFail(new VerifyStep(testSession, device, accountKey, 1), testSession.messenger);

                    TestSession.runStepOrFail(new DelayStep(1), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(testSession, 0), testSession.messenger);

                    TestSession.runStepOrFail(new RequestStep(testSession, sendCustomDataReadyLatch, 0), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(testSession, 2), testSession.messenger);

                    TestSession.runStepOrFail(new ValidationStep(sendCustomDataLatch, 1), testSession.messenger);

                    TestSession.runStepOrFail(new RequestStep(testSession, device, 2), testSession.messenger);

                    if (capability) {
                        TestSession.runStepOrFail(new RequestStep(testSession, disableMultipointReadyLatch, 3), testSession.messenger);
                    } else {
                        // Without capability this flag replaces the disable-multipoint request, so
                        // the peer still receives one message for this phase.
                        testSession.messenger.sendRequest(FlagRegistry.flagFor("REQUEST_SKIP_DISABLE_MULTIPOINT_STATE"));
                    }

                    if (capability) {
                        TestSession.runStepOrFail(new ValidationStep(testSession, 3), testSession.messenger);

                        TestSession.runStepOrFail(new VerifyStep(testSession, resultFlagsReadyLatch, device, 0), testSession.messenger);

                        TestSession.runStepOrFail(new DelayStep(0), testSession.messenger);

                        TestSession.runStepOrFail(new ValidationStep(testSession, 4), testSession.messenger);

                        TestSession.runStepOrFail(new DelayStep(2), testSession.messenger);
                    }

                    // Sent on every path that reaches here, after the optional capability steps.
                    testSession.messenger.sendRequest(FlagRegistry.flagFor("REQUEST_COMPLETE"));


                } else {

                    // Each checkPrimaryFailure call below takes one of these latches together with
                    // failedFlag, pacing the secondary through its phases in order: connect, play
                    // music, send custom data, disable, finish.
                    AtomicBoolean failedFlag = new AtomicBoolean(false);
                    // Decides further down whether the disable-multipoint phase runs at all.
                    AtomicBoolean skipDisableFlag = new AtomicBoolean(false);
                    CountDownLatch connectLatch = new CountDownLatch(1);
                    CountDownLatch playMusicLatch = new CountDownLatch(1);
                    CountDownLatch sendCustomDataLatch = new CountDownLatch(1);
                    CountDownLatch disableLatch = new CountDownLatch(1);
                    CountDownLatch finishLatch = new CountDownLatch(1);

                    testSession.messenger = testSession.bindMessenger(context,
                            new ResultFlagCallback(failedFlag,
                                    connectLatch,
                                    playMusicLatch,
                                    sendCustomDataLatch,
                                    disableLatch,
                                    finishLatch,
                                    skipDisableFlag));

                    if (testSession.messenger == null) {
                        testSession.logError(testSession.session.prefixLog("[V2V] Failed to get service"));
                        return;
                    }

                    testSession.logInfo(testSession.session.prefixLog("[V2V] Connection ready"));

                    testSession.checkPrimaryFailure(connectLatch, failedFlag);

                    byte[] sessionNonce;
                    // The messenger is captured before the call so that the failure reply goes out
                    // on the same binding.
                    V2vServiceConnection messenger = testSession.messenger;
                    try {
                        sessionNonce = testSession.prepareSession();
                    } catch (Exception e) {
                        // A RESULT_CONNECT without data reports the failure to the peer before the
                        // exception propagates.
                        messenger.sendRequest(FlagRegistry.flagFor("RESULT_CONNECT"));
                        throw e;
                    }

                    V2vServiceConnection messenger2 = testSession.messenger;
                    try {
                        // A capability failure is reported the same way; on success its result is
                        // not sent, only the nonce below.
                        testSession.getCapability();
                    } catch (Exception e) {
                        messenger2.sendRequest(FlagRegistry.flagFor("RESULT_CONNECT"));
                        throw e;
                    }

                    // On success RESULT_CONNECT carries the session nonce obtained above.
                    testSession.messenger.sendRequest(FlagRegistry.flagWithData("RESULT_CONNECT", sessionNonce));

                    testSession.checkPrimaryFailure(playMusicLatch, failedFlag);

                    byte[] playMusicResult;
                    V2vServiceConnection messenger3 = testSession.messenger;
                    // A null reply still produces RESULT_PLAY_MUSIC, without data, so the peer
                    // gets an answer either way; only a non-null reply is sent and logged in hex.
                    playMusicResult = testSession.sendRequest(messenger3, "REQUEST_PLAY_MUSIC_READY", new AncStateBundleFilter(7));

                    if (playMusicResult == null) {
                        messenger3.sendRequest(FlagRegistry.flagFor("RESULT_PLAY_MUSIC"));
                        testSession.logError(testSession.session.prefixLog("[PlayMusic] Failed to get connection"));
                    } else {
                        messenger3.sendRequest(FlagRegistry.flagWithData("RESULT_PLAY_MUSIC", playMusicResult));
                        testSession.logInfo(testSession.session.formatLog("[PlayMusic] Connection=%s", HexFormatter.INSTANCE.toHex(playMusicResult)));
                    }
                    testSession.checkPrimaryFailure(sendCustomDataLatch, failedFlag);

                    byte[] sendCustomResult;
                    V2vServiceConnection messenger4 = testSession.messenger;
                    // Uses the same reply pattern as play music: RESULT_SEND_CUSTOM_DATA carries
                    // data only when bytes came back.
                    sendCustomResult = testSession.sendRequest(messenger4, "REQUEST_SEND_CUSTOM_DATA_READY", new AncStateBundleFilter(10));

                    if (sendCustomResult == null) {
                        messenger4.sendRequest(FlagRegistry.flagFor("RESULT_SEND_CUSTOM_DATA"));
                        testSession.logError(testSession.session.prefixLog("[SendCustomData] Failed to get connection"));
                    } else {
                        testSession.logInfo(testSession.session.formatLog("[SendCustomData] Connection=%s", HexFormatter.INSTANCE.toHex(sendCustomResult)));
                        messenger4.sendRequest(FlagRegistry.flagWithData("RESULT_SEND_CUSTOM_DATA", sendCustomResult));
                    }

                    testSession.checkPrimaryFailure(disableLatch, failedFlag);

                    // When the skip flag is set, no RESULT_DISABLE_MULTIPOINT_STATE is sent and
                    // the run goes straight to the finish wait.
                    if (!skipDisableFlag.get()) {
                        BluetoothDevice device = testSession.getDevice();
                        V2vServiceConnection messenger5 = testSession.messenger;
                        IntentFilter intentFilter = new IntentFilter();
                        intentFilter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                        intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");

                        CountDownLatch healthLatch = new CountDownLatch(1);
                        CountDownLatch finishedLatch = new CountDownLatch(1);

                        ConnectionStateReceiver2 connectionStateReceiver2 = new ConnectionStateReceiver2(device, healthLatch, finishedLatch);
                        int disconnectFl;

                        try {
                            // Registered before the ready request goes out, so a state change
                            // caused by the peer's disable cannot arrive unobserved.
                            ReceiverCompat.registerReceiver(context, connectionStateReceiver2, intentFilter, "android.permission.BLUETOOTH_PRIVILEGED");
                            messenger5.sendRequest(FlagRegistry.flagFor("REQUEST_DISABLE_MULTIPOINT_READY"));

                            // 0 means no failure; a timed-out check whose connectProfile call
                            // returns true sets it to 1.
                            disconnectFl = 0;

                            // A profile that did not report within the timeout is checked directly.
                            if (!healthLatch.await(5000L, TimeUnit.MILLISECONDS)) {
                                if (testSession.connectProfile(1, device)) {
                                    disconnectFl = 1;
                                }
                            }
                            if (!finishedLatch.await(5000L, TimeUnit.MILLISECONDS)) {
                                if (testSession.connectProfile(2, device)) {
                                    disconnectFl = 1;
                                }
                            }
                        } finally {
                            // Runs even when an await is interrupted, so the receiver never stays
                            // registered past this phase.
                            context.unregisterReceiver(connectionStateReceiver2);
                        }
                        // Example: the first latch counts down in time, the second times out, and
                        // connectProfile(2, device) returns true; disconnectFl becomes 1 and
                        // FAILED_RESULT is sent.
                        if (disconnectFl == 0) {
                            messenger5.sendRequest(FlagRegistry.flagWithData("RESULT_DISABLE_MULTIPOINT_STATE", DISCONNECTED_RESULT));
                            testSession.logInfo(testSession.session.prefixLog("[DisableMultipointState] Disconnected"));
                        } else {
                            messenger5.sendRequest(FlagRegistry.flagWithData("RESULT_DISABLE_MULTIPOINT_STATE", FAILED_RESULT));
                            testSession.logError(testSession.session.prefixLog("[DisableMultipointState] Failed to disconnect"));
                        }
                    }


                    // Holds the secondary until the last phase signal arrives.
                    testSession.checkPrimaryFailure(finishLatch, failedFlag);

                }
            } else {
                (validator = ValidatorInTestService.sharedState).setListener(listener, new ValidatorOptions(7));
                // The validator and its listener were set on the line above; these three
                // connection-state actions feed disconnectReceiver.
                IntentFilter filter = new IntentFilter();
                filter.addAction("android.bluetooth.adapter.action.CONNECTION_STATE_CHANGED");
                filter.addAction("android.bluetooth.a2dp.profile.action.CONNECTION_STATE_CHANGED");
                filter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                ReceiverCompat.registerReceiver(context, disconnectReceiver, filter, "android.permission.BLUETOOTH_PRIVILEGED");

                // Every validator request below addresses this device.
                targetDevice = device;


                Log.i(TAG, "first time request connection");
                // The first nonce is kept by reference as formerNonce before the second request
                // can replace the field.
                requestNonce();
                byte[] formerNonce = this.nonce;
                // Fixed 2000 ms pauses separate each phase from the next.
                Thread.sleep(2000);


                Log.i(TAG, "request disconnection");
                // A count of two means two separate count-downs must arrive within 2000 ms for the
                // disconnection to pass.
                disconnectLatch = new CountDownLatch(2);
                disconnectDevice(targetDevice);
                if (timedOut(disconnectLatch, 2000)) {
                    abortWithFailure(timeoutMessage("[SessionNonce] Request disconnection."));
                }
                logInfo("[SessionNonce] Request disconnection.");
                Thread.sleep(2000);


                Log.i(TAG, "second time request connection");
                requestNonce();
                byte[] latterNonce = this.nonce;
                Thread.sleep(2000);


                Log.i(TAG, "compare nonce");
                // Fails when either nonce is missing or both hold the same bytes; if the field was
                // never replaced, both names point at one array and so compare equal.
                if (formerNonce == null || latterNonce == null || Arrays.equals(formerNonce, latterNonce)) {
                    abortWithFailure("[SessionNonce] Compare two nonces should be different.");
                } else {
                    logInfo("[SessionNonce] Compare two nonces should be different.");
                }


                Log.i(TAG, "get capability");
                capabilityLatch = new CountDownLatch(1);

                // There are two separate failures here: the request itself not succeeding, and no
                // reply within 2000 ms.
                if (!validator.sassGetCapability(targetDevice).isSuccess()) {
                    abortWithFailure("[GatCapability] Request to get capability.");
                }
                if (timedOut(capabilityLatch, 2000)) {
                    abortWithFailure(timeoutMessage("[GatCapability] Request to get capability."));
                }
                logInfo("[GatCapability] Request to get capability.");
                Thread.sleep(2000);


                Log.i(TAG, "request indicate in-use account key");
                // verifyAck waits on whatever ackLatch holds when it runs, so the fresh latch must
                // be in place before the request is sent.
                ackLatch = new CountDownLatch(1);
                ValidatorResponse bondResult = validator.sassIndicateInUseAccountKey(targetDevice);

                verifyAck(bondResult, "[IndicateInUseAccountKey] Request to indicate in use account key.");
                Thread.sleep(2000);


                Log.i(TAG, "request notify initiated connection");
                ackLatch = new CountDownLatch(1);
                ValidatorResponse result2 = validator.sassNotifyInitiatedConnection(targetDevice);

                verifyAck(result2, "[NotifyInitiatedConnection] Request to notify initiated connection.");
                Thread.sleep(2000);


                Log.i(TAG, "check connection");
                ValidatorService validatorService = validator;
                BluetoothDevice checkdevices = targetDevice;
                ArrayList<ConnectionState2> connectionStates = new ArrayList();
                // connectionStates is handed to the filter and read only when the scan returns
                // null.
                ScanResultFilter connectionFilter = new ScanResultFilter(validatorService, checkdevices, connectionStates, 1);

                if (FastPairUtils.scanForDevice(connectionFilter, 10) != null) {
                    logInfo("[SendCustomData] Check connection.");
                } else {
                    // The failure message compares the state picked from the collected list with
                    // CONNECTED; when nothing is picked, only the generic failure is reported.
                    ConnectionState2 state = (ConnectionState2) ObfuscatedBase.mostFrequent(connectionStates);
                    if (state != null) {
                        ConnectionState2 expectedState = ConnectionState2.CONNECTED;
                        logFailure(
                                String.format(
                                        "[SendCustomData] Expected to be 0x%02x (%s), but 0x%02x (%s)",
                                        expectedState.value,
                                        expectedState.name(),
                                        state.value,
                                        state.name()));
                    }
                    abortWithFailure("[SendCustomData] Check connection.");
                }


                Log.i(TAG, "read custom data");
                ValidatorService validatorService2 = validator;
                BluetoothDevice customKeyDevices = targetDevice;
                AtomicReference customKeyOut = new AtomicReference();
                // customKeyOut receives the custom data byte found during the scan.
                ScanResultFilter customKeyFilter = new ScanResultFilter(validatorService2, customKeyDevices, customKeyOut, 0);

                if (FastPairUtils.scanForDevice(customKeyFilter, 10) != null) {
                    logInfo("[SendCustomData] Read custom data.");
                } else {
                    abortWithFailure("[SendCustomData] Read custom data.");
                }


                // The scan above stored the value; a failed scan has already failed the test.
                byte customKey = (Byte) customKeyOut.get();


                Log.i(TAG, "request sending custom data");
                HexFormatter hexFormatter = HexFormatter.INSTANCE;
                String hexCustomKey = hexFormatter.toHex(new byte[]{customKey});
                // Byte arithmetic wraps: 0x7F becomes 0x80 and 0xFF becomes 0x00, so the new value
                // always differs from the old one.
                byte newCustomKey = (byte) (customKey + 1);
                String hexNewCustomKey = hexFormatter.toHex(new byte[]{newCustomKey});
                logInfo(String.format("[SendCustomData] Set data=0x%s to data=0x%s", hexCustomKey, hexNewCustomKey));

                ackLatch = new CountDownLatch(1);
                // The new value is sent and acknowledged before the scan below looks for it on the
                // device.
                ValidatorResponse sendCustomDataResult = validator.sassSendCustomData(targetDevice, newCustomKey);

                verifyAck(sendCustomDataResult, "[SendCustomData] Request to send custom data.");
                Thread.sleep(2000);
                Log.i(TAG, CommonUtils.formatByteLabel(newCustomKey, "verify new custom data:"));

                ValidatorService validatorService3 = validator;
                BluetoothDevice accountDevices = targetDevice;
                ArrayList accountKeyIn = new ArrayList();
                // The filter is given newCustomKey to match; accountKeyIn is handed to it and read
                // only on failure, to report the value that was seen.
                AccountKeyFilter accountKeyFilter = new AccountKeyFilter(validatorService3, accountDevices, accountKeyIn, newCustomKey);

                if (FastPairUtils.scanForDevice(accountKeyFilter, 10) != null) {
                    logInfo("[SendCustomData] Verify custom data.");
                } else {
                    Byte custData = (Byte) ObfuscatedBase.mostFrequent(accountKeyIn);
                    if (custData != null) {
                        byte[] hexCustData = new byte[]{custData};
                        String hexCustNew = hexFormatter.toHex(hexCustData);
                        logFailure(String.format("[SendCustomData] Wrong custom data: 0x%s", hexCustNew));
                    }
                    abortWithFailure("[SendCustomData] Verify custom data.");
                }
            }
        } catch (Throwable thrown) {
            // The throw keyword is never reached, since sneakyThrow throws itself; it only ends
            // the path for Java's flow rules.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Checks one acknowledged request in two stages: the validator response must report success,
     * then ackLatch must reach zero within 2000 ms. The caller must replace ackLatch before
     * sending the request. On success str is logged with " Ack" appended.
     */
    private final void verifyAck(ValidatorResponse bondResult, String str) throws InterruptedException {
        if (!bondResult.isSuccess()) {
            abortWithFailure(str);
        }
        if (timedOut(ackLatch, 2000)) {
            abortWithFailure(timeoutMessage(str));
        }
        logInfo(str + " Ack");
    }

    /**
     * True when the latch did not reach zero within j milliseconds; returns false at once if the
     * latch is already zero.
     */
    private static final boolean timedOut(CountDownLatch countDownLatch, long j) throws InterruptedException {
        return !countDownLatch.await(j, TimeUnit.MILLISECONDS);
    }

    /**
     * Appending " timeout" keeps timeout failures apart from request failures that carry the same
     * label.
     */
    private static final String timeoutMessage(String str) {
        return str + " timeout";
    }

    /**
     * Replaces nonceLatch first so that the signal for this connection is counted, connects to the
     * inherited device, then waits up to 5000 ms. The nonce must then be non-null and is logged in
     * hex; since the field is never cleared, a value from an earlier call also passes the null
     * check.
     */
    public final void requestNonce() throws InterruptedException {
        logInfo(prefixLog("[SessionNonce] Request connection to get nonce."));
        this.nonceLatch = new CountDownLatch(1);
        if (!connectAndWait(this.device)) {
            abortWithFailure("[SessionNonce] Failed to connect");
        }
        if (timedOut(this.nonceLatch, 5000)) {
            abortWithFailure("[SessionNonce] Failed to get nonce");

        }
        if (this.nonce == null) {
            abortWithFailure(prefixLog("[SessionNonce] No nonce"));
        }
        logInfo(formatLog("[SessionNonce] sha256Nonce=%s", HexFormatter.INSTANCE.toHex(this.nonce)));
    }

    @Override
    protected final String getTaskName() {
        return "SassMessageStreamVerificationTask";
    }

    @Override

    public final void onInit(Context context) {
        super.onInit(context);
        // IllegalArgumentException comes from unregistering a receiver that is not registered, and
        // NullPointerException from a validator never assigned; both occur when execute did not
        // reach its registration.
        if (this.singlePoint) {
            try {
                ValidatorService v = this.validator;
                v.clearListener();
                context.unregisterReceiver(disconnectReceiver);
            } catch (IllegalArgumentException | NullPointerException e) {
                Log.w(TAG, "reset error", e);

            }
        } else {
            TestSession testSession = this.session;
            if (testSession != null) {
                V2vServiceConnection messenger = testSession.messenger;
                if (messenger != null) {
                    context.unbindService(messenger);
                }
                // The messenger and session are cleared even when no binding existed, so a
                // repeated onInit finds nothing left to release.
                testSession.messenger = null;
            }
            this.session = null;
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so the unchecked cast never fails
        // and the original Throwable propagates as it is.
        throw (T) thrown;
    }

    /** Counts the signal down once; a signal that is not set yet is left alone. */
    public static void releaseSignal(CountDownLatch signal) {
        if (signal != null) {
            signal.countDown();
        }
    }
}
