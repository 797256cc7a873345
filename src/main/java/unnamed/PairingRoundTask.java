/*
 * Base of the tasks that repeat pairing rounds, routing BaseTask's hooks through a chain of
 * overridable entry points. execute calls run, run calls start and start calls runTest, whose
 * default performs BaseTask's setup. A task overrides the one entry it names its body and calls
 * super to reach that setup, after which this class copies BaseTask's state into the fields the
 * tasks read. onInit likewise goes through reset and teardown to BaseTask's onInit. The remaining
 * helpers forward to BaseTask under the names the round tasks use.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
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
    /**
     * Scan and pair timeouts of a round, in seconds, read by each task from its arguments; the scan
     * timeout starts as BaseTask's.
     */
    protected int scanTimeoutSecs;
    /**
     * Never set here; each task reads it from its own arguments.
     */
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
        /**
         * Both names point to the same recorder.
         */
        public final StageTimeRecorder timeRecorder;
        public final StageTimeRecorder recorder;

        RoundSession(StageTimeRecorder timeRecorder) {
            this.timeRecorder = timeRecorder;
            this.recorder = timeRecorder;
        }
    }

    /** The same configuration under the names of the other round tasks. */
    protected LeSpecTestManager deviceSpec;
    protected LeSpecTestManager leSpecManager;
    protected boolean leSpecVerification;
    /** Logs each pairing step of the rounds too. */
    protected boolean verbose;
    /** BaseTask's Bluetooth state receiver. */
    protected final BroadcastReceiver bluetoothEnableReceiver = bluetoothStateReceiver;
    /** The device type number of the provider, read by refreshDeviceState. */
    protected int deviceState;

    @Override
    public final void execute(Context context, Bundle arguments) {
        // Final, so the body always runs through run, start and runTest in that order.
        run(context, arguments);
    }

    /** Entry of the tasks that name their body run; by default runs start. */
    public void run(Context context, Bundle arguments) {
        start(context, arguments);
    }

    /** Entry of the tasks that name their body start; by default runs runTest. */
    public void start(Context context, Bundle arguments) {
        try {
            // The checked exceptions are rethrown as they are, without wrapping, so start need not
            // declare them and callers still see the original type.
            runTest(context, arguments);
        } catch (InterruptedException | FastPairTestFailedException e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Entry of the tasks that name their body runTest; by default the common setup of
     * {@link BaseTask#execute}, which every task runs first through super.
     */
    public void runTest(Context context, Bundle arguments)
            throws InterruptedException, FastPairTestFailedException {
        // Must come first: the copies below read values that this setup produces.
        super.execute(context, arguments);
        scanTimeoutSecs = scanTimeout;
        verifier = manager;
        deviceSpec = manager;
        leSpecManager = manager;
        verifyLeSpec = leSpecEnabled;
        leSpecVerification = leSpecEnabled;
        // The recorder is taken after setup, from the receiver that the setup prepared.
        session = new RoundSession(receiver.pairStageRecorder);
    }

    /** The round tasks run their body from execute, so the setup's own hook does nothing. */
    @Override
    public final void onExecute(Context context, Bundle arguments) {}

    @Override
    public final void onInit(Context context) {
        // Passes through reset and teardown so that a task can override either name and still
        // reach BaseTask's onInit through super.
        reset(context);
    }

    /** Clean-up before a run, under the name some tasks override; by default teardown. */
    public void reset(Context context) {
        teardown(context);
    }

    /** Clean-up before a run: BaseTask's onInit. */
    public void teardown(Context context) {
        super.onInit(context);
    }

    /** Tasks that name themselves through getTestName. */
    protected String getTestName() {
        return getClass().getSimpleName();
    }

    @Override
    protected String getTaskName() {
        return getTestName();
    }

    /** Reads the provider's device type number into {@link #deviceState}. */
    protected final void refreshDeviceState() {
        // Read again on each call, so it follows any change to the manager's variant.
        deviceState = manager.variant;
    }

    protected final boolean exceedsPairTimeout(long roundStart, long now) {
        // Gives the same result as isBtStartFailure.
        return isBtStartFailure(roundStart, now);
    }

    protected final void prepareDevice(BluetoothDevice device) {
        setTargetDevice(device);
    }

    protected final boolean runPairingConfig(Context context, InternalPairingConfig config) {
        return pair(context, config);
    }

    protected final void awaitPairingComplete() throws InterruptedException, ExecutionException {
        awaitConnection();
    }

    protected final void waitForConnection() throws InterruptedException, ExecutionException {
        awaitConnection();
    }

    protected final void tearDownRound() {
        cleanUp();
    }

    /** Stops following pairing events, keeping the bonds. */
    protected final void cleanUpState() {
        // Only unregisters the LE spec receiver; bonds and connections are left as they are.
        unregisterLeSpecTestReceiver();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** True when Bluetooth was turned on between the round's start and now. */
    protected final boolean isBtStartFailure(long roundStart, long now) {
        return isWithinWindow(roundStart, now);
    }

    /** The connection is complete: the round no longer follows pairing events. */
    protected final void onConnected() {
        // Same call as cleanUpState: connecting ends only the following of pairing events.
        unregisterLeSpecTestReceiver();
    }
}
