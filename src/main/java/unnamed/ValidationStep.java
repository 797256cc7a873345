/*
 * Step that runs one fixed device action on a TestSession, or waits on a latch, chosen by kind.
 * Kinds 0 and 2 send custom data, 3 disables and 4 or 5 enable multipoint, 1 awaits a
 * CountDownLatch, 6 notifies an initiated connection, 7 indicates the in-use account key, and any
 * other kind switches the active device. The three inline actions use runAndAwait with a 2000 ms
 * limit and log No result, Nak or Ack.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;

public final class ValidationStep implements Step {
    private final int kind;
    /**
     * A TestSession for every kind except 1, which needs a CountDownLatch.
     */
    public final Object target;

    public ValidationStep(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // unnamed.Step
    public final void execute() throws InterruptedException {
        int i = this.kind;
        // Kind 2 sends -103, the byte RequestStep kind 2 later expects back from the secondary;
        // kind 0 sends 0.
        if (i == 0) {
            ((TestSession) this.target).sendCustomData((byte) 0);
        } else if (i == 1) {
            ((CountDownLatch) this.target).await();
        } else if (i == 2) {
            ((TestSession) this.target).sendCustomData((byte) -103);
        } else if (i == 3) {
            ((TestSession) this.target).setMultipointState(false);
        } else if (i == 4 || i == 5) {
            ((TestSession) this.target).setMultipointState(true);
        } else if (i == 6) {
            TestSession testSession = (TestSession) this.target;
            Bundle result = testSession.session.runAndAwait(new SessionTask(testSession, 8), new AncStateBundleFilter(5), 2000);
            if (result == null) {
                testSession.logError(testSession.session.message("[NotifyInitiatedConnection] No result"));
            } else if (!BundleUtils2.isAck(result)) {
                testSession.logError(testSession.session.message("[NotifyInitiatedConnection] Nak"));
            } else {
                testSession.logInfo(testSession.session.message("[NotifyInitiatedConnection] Ack"));
            }
        } else if (i != 7) {
            TestSession testSession = (TestSession) this.target;
            Bundle result = testSession.session.runAndAwait(new SessionTask(testSession, 9), new AncStateBundleFilter(6), 2000);
            if (result == null) {
                testSession.logError(testSession.session.message("[SwitchActive] No result"));
            } else if (!BundleUtils2.isAck(result)) {
                // A Nak whose reason is exactly "Redundant device action" is logged as info, not
                // error; any other or missing reason is an error.
                if ("Redundant device action".equals(result.getString("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_NAK_REASON"))) {
                    testSession.logInfo(testSession.session.message("[SwitchActive] Nak, redundant action"));
                } else {
                    testSession.logError(testSession.session.message("[SwitchActive] Nak"));
                }
            } else {
                testSession.logInfo(testSession.session.message("[SwitchActive] Device active"));
            }
        } else {
            TestSession testSession = (TestSession) this.target;
            Bundle result = testSession.session.runAndAwait(new SessionTask(testSession, 10), new AncStateBundleFilter(8), 2000);
            if (result == null) {
                testSession.logError(testSession.session.message("[IndicateInUseAccountKey] No result"));
            } else if (!BundleUtils2.isAck(result)) {
                testSession.logError(testSession.session.message("[IndicateInUseAccountKey] Nak"));
            } else {
                testSession.logInfo(testSession.session.message("[IndicateInUseAccountKey] Ack"));
            }
        }
    }
}
