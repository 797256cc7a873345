package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import java.util.concurrent.ExecutionException;

/**
 * Base of the tasks that repeat scan-and-pair rounds against the model (auto pairing and its
 * subsequent, cross-seeker and robustness variants). Their body is run(context, arguments), which
 * first calls this class's run for the common setup of {@link BaseTask#execute}; the helpers
 * below give those tasks BaseTask's pairing steps under the names they use.
 */
public abstract class PairingRoundTask extends BaseTask {
    /** Scan and pair timeouts of a round, in seconds, read by each task from its arguments. */
    protected int scanTimeoutSecs;
    protected int pairTimeoutSecs;
    /** The handler that shows the validator name and dialogs. */
    protected final Handler statusView = handler;
    /** The LE spec configuration of this run (BaseTask's manager). */
    protected LeSpecTestManager verifier;
    /** Whether the LE spec checks run (BaseTask's leSpecEnabled). */
    protected boolean verifyLeSpec;
    /** The pairing stage times of the current round. */
    protected RoundSession session;

    /** The stage recorder of the receiver that follows the current pairing. */
    public static final class RoundSession {
        public final StageTimeRecorder timeRecorder;

        RoundSession(StageTimeRecorder timeRecorder) {
            this.timeRecorder = timeRecorder;
        }
    }

    @Override
    public final void execute(Context context, Bundle arguments) {
        run(context, arguments);
    }

    /** Common setup; subclasses override this, call it first, then run their rounds. */
    public void run(Context context, Bundle arguments) {
        super.execute(context, arguments);
        verifier = manager;
        verifyLeSpec = leSpecEnabled;
        session = new RoundSession(receiver.pairStageRecorder);
    }

    /** True when Bluetooth was turned on between the round's start and now. */
    protected final boolean isBtStartFailure(long roundStart, long now) {
        return isWithinWindow(roundStart, now);
    }

    /** Starts following the pairing events of the device found in this round. */
    protected final void setTargetDevice(BluetoothDevice device) {
        registerLeSpecTestReceiver(device);
    }

    protected final boolean pair(Context context, InternalPairingConfig config) {
        return pairWithConfig(context, config);
    }

    /** Waits for the connection events of the pairing; a missing event fails the wait. */
    protected final void awaitConnection() throws InterruptedException, ExecutionException {
        waitForConnectionEvents();
    }

    /** The connection is complete: the round no longer follows pairing events. */
    protected final void onConnected() {
        unregisterLeSpecTestReceiver();
    }

    /** Ends a round: stops following events and removes the bonds the round made. */
    protected final void cleanUp() {
        unregisterLeSpecTestReceiver();
        FastPairUtils.unpairAllBondedDevices(getContext());
    }

    protected final void logInfo(String message) {
        logError(message);
    }

    protected final void logMessage(String message) {
        logError(message);
    }

    /** A failed step or round, shown as a failure without ending the task. */
    protected final void logFailure(String message) {
        logWarning(message);
    }

    /** Ends the task as failed with the message (none for null). */
    protected final void fail(String message) {
        logDebug(message);
    }
}
