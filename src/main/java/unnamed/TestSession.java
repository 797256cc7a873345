/*
 * Drives one side of a two-device validation test around a FastPairSession, while logging, the
 * device and the connection tracker come from primarySession. Requests go to the peer over a
 * V2vServiceConnection built by bindMessenger; peer messages arrive through the tracker's handler
 * and reach a PermissionResultCallback that releases latches. Device operations share one pattern:
 * build a task and a bundle filter, call session.runAndAwait with a timeout, then log No result,
 * Nak or Ack. The step runners send REQUEST_FORCE_FAIL when a step throws so the peer's waiters do
 * not hang.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.os.Messenger;

import com.google.location.nearby.apps.fastpair.validator.sass.ValidatorConnectionService;
import com.google.location.nearby.apps.fastpair.validator.service.ValidatorInTestService;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TestSession {
    public V2vServiceConnection messenger;
    final FastPairSession session;
    public final boolean primary;
    public final FastPairSession primarySession;

    public TestSession(FastPairSession session, boolean primary, FastPairSession primarySession) {
        this.session = session;
        this.primary = primary;
        this.primarySession = primarySession;
    }

    /**
     * Message 4 releases latch, and message 1 whose FlagRegistry type is 9 has its data forwarded
     * to callback; the two checks are independent, and anything else is ignored.
     */
    static void handleServiceMessage(CountDownLatch latch, PermissionResultCallback callback, Message message) {
        if (message.what == 4) {
            latch.countDown();
        }
        if (message.what == 1 && FlagRegistry.getMessageType(message) == 9) {
            callback.onMessage(message.getData());
        }
    }

    public static final void runStepOrFail(Step step, V2vServiceConnection messenger) throws InterruptedException, ExecutionException {
        try {
            // lets the catch clause name ExecutionException
            if (false) {
                throw (ExecutionException) null;
            }
            step.execute();
        } catch (ExecutionException | InterruptedException forceFail) {
            // The peer is told to force-fail before the exception is rethrown, so a peer handling
            // it as ResultFlagCallback does sets its failure flag and releases its latches.
            messenger.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
            throw forceFail;
        }
    }

    public static final Object runForResultOrFail(ValueStep valueStep, V2vServiceConnection messenger) throws InterruptedException, ExecutionException {
        try {
            // lets the catch clause name ExecutionException
            if (false) {
                throw (ExecutionException) null;
            }
            return valueStep.executeForResult();
        } catch (ExecutionException | InterruptedException forceFail) {
            messenger.sendRequest(FlagRegistry.buildRequest("REQUEST_FORCE_FAIL"));
            throw forceFail;
        }
    }

    public static final void sendAndAwait(V2vServiceConnection messenger, String requestType, CountDownLatch latch) throws InterruptedException {
        messenger.sendRequest(FlagRegistry.buildRequest(requestType));
        // Awaits with no timeout: if the matching callback never counts down, the thread blocks
        // until interrupted.
        latch.await();
    }

    private final ConnectionTracker getHandler() {
        return primarySession.connectionTracker;
    }

    public final BluetoothDevice getDevice() {
        return primarySession.device;
    }

    public final V2vServiceConnection bindMessenger(Context context, PermissionResultCallback callback) throws InterruptedException {
        V2vServiceConnection messenger = new V2vServiceConnection();
        CountDownLatch latch = new CountDownLatch(1);
        // The handler and reply messenger are installed before bindService, so a reply during
        // binding is not missed; the tracker holds one callback, so binding again replaces the
        // previous one.
        getHandler().callback = new LatchMessageHandler(latch, callback, 1);
        messenger.replyMessenger = new Messenger(getHandler());
        // Flag 1 is Context.BIND_AUTO_CREATE.
        context.bindService(new Intent(context, ValidatorConnectionService.class), messenger, 1);
        // If the latch is not released within 2000 ms the service is unbound and null is returned,
        // which callers must check.
        if (!latch.await(2000L, TimeUnit.MILLISECONDS)) {
            context.unbindService(messenger);
            return null;
        }
        return messenger;
    }

    public final void setMultipointState(boolean multipointEnabled) throws InterruptedException {
        ToggleTask setterStep = new ToggleTask(this, multipointEnabled, 2);
        AncStateBundleFilter filter = new AncStateBundleFilter(2);
        // The outcome is only logged, never returned; null means no matching bundle arrived within
        // 2000 ms.
        Bundle result = session.runAndAwait(setterStep, filter, 2000L);
        if (result == null) {
            logError(session.formatMessage("[SetMultipointState] No result, expected_mp_state=%s", multipointEnabled));
        } else if (!BundleUtils2.isAck(result)) {
            logError(session.formatMessage("[SetMultipointState] Nak, expected_mp_state=%s", multipointEnabled));
        } else {
            logInfo(session.formatMessage("[SetMultipointState] Ack, expected_mp_state=%s", multipointEnabled));
        }
    }

    public final void logError(String message) {
        primarySession.reportError(message);
    }

    public final void sendCustomData(byte customData) throws InterruptedException {
        SendDataTask sendStep = new SendDataTask(this, customData);
        AncStateBundleFilter filter = new AncStateBundleFilter(3);
        Bundle result = session.runAndAwait(sendStep, filter, 2000L);
        if (result == null) {
            logError(session.message("[SendCustomData] No result"));
        } else if (!BundleUtils2.isAck(result)) {
            logError(session.formatMessage("[SendCustomData] Nak, data=0x%s", HexFormatter.instance.format(new byte[]{customData})));
        } else {
            logInfo(session.formatMessage("[SendCustomData] Ack, data=0x%s", HexFormatter.instance.format(new byte[]{customData})));
        }
    }

    public final void logInfo(String message) {
        primarySession.reportInfo(message);
    }

    /**
     * Only asks primarySession whether the profile is connected for the device; it starts no
     * connection.
     */
    public final boolean connectProfile(int profile, BluetoothDevice device) {
        return primarySession.isProfileTypeConnected(profile, device);
    }

    public final byte[] getCapability() throws InterruptedException {
        SessionTask step = new SessionTask(this, 7);
        AncStateBundleFilter filter = new AncStateBundleFilter(4);
        Bundle result = session.runAndAwait(step, filter, 2000L);
        if (result == null) {
            logError(session.message("[GetCapability] No result"));
            // Failure returns an empty array rather than null, which CapabilityDecoder reports as
            // unsupported because it needs at least three bytes.
            return new byte[0];
        }
        byte[] capability = BundleUtils2.getSassCapability(result);
        if (capability == null) {
            logError(session.message("[GetCapability] No capability"));
            return new byte[0];
        }
        logInfo(session.formatMessage("[GetCapability] Capability=%s", HexFormatter.instance.format(capability)));
        return capability;
    }

    public final byte[] prepareSession() throws InterruptedException {
        session.validator = ValidatorInTestService.sharedState;
        // The listener is registered before requestNonce and cleared right after, so only replies
        // during the request reach it; the nonce is read from session afterwards, and VerifyStep
        // expects it to hold 32 bytes.
        session.validator.setListener(session.listener, new ValidatorOptions(8));
        session.requestNonce();
        session.validator.clearListener();
        return session.nonce;
    }

    public final byte[] sendRequest(V2vServiceConnection messageStream, String messageType, DeviceQuery value) throws InterruptedException {
        ConsoleResultRunnable step = new ConsoleResultRunnable(messageStream, messageType, 3, null);
        SwitchEventPredicate predicate = new SwitchEventPredicate(value, 1);
        // Waits up to 5000 ms, longer than the 2000 ms device operations; returns null on timeout,
        // otherwise the connection state bytes, which may themselves be null.
        Bundle bundle = session.runAndAwait(step, predicate, 5000);
        if (bundle == null) {
            return null;
        }
        return BundleUtils2.getSassConnectionState(bundle);
    }

    public final void checkPrimaryFailure(CountDownLatch latch, AtomicBoolean failureFlag) throws InterruptedException {
        // Blocks with no timeout, then logs an error only if failureFlag is set, for example after
        // a force-fail has released the latch early.
        latch.await();
        if (failureFlag.get()) {
            logError(session.message(" Exception on primary"));
        }
    }
}
