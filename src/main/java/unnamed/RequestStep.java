/*
 * Step whose behaviour is picked by kind: kind 0 sends REQUEST_SEND_CUSTOM_DATA, 1
 * REQUEST_PLAY_MUSIC, 3 REQUEST_DISABLE_MULTIPOINT_STATE and any other kind except 2
 * REQUEST_CONNECT, each over the session's messenger and then blocking on the CountDownLatch
 * passed as argument. Kind 2 instead checks a reply byte array held in an AtomicReference
 * argument. The argument's type must match the kind, or the cast throws ClassCastException.
 */
package unnamed;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestStep implements Step {
    private final int kind;
    public final TestSession testSession;
    public final Object argument;

    public RequestStep(TestSession testSession, Object argument, int kind) {
        this.kind = kind;
        this.testSession = testSession;
        this.argument = argument;
    }

    @Override // unnamed.Step
    public final void execute() throws InterruptedException {
        int i = this.kind;
        if (i == 0) {
            TestSession testSession = this.testSession;
            TestSession.sendAndAwait(testSession.messenger, "REQUEST_SEND_CUSTOM_DATA", (CountDownLatch) this.argument);
        } else if (i == 1) {
            TestSession testSession = this.testSession;
            TestSession.sendAndAwait(testSession.messenger, "REQUEST_PLAY_MUSIC", (CountDownLatch) this.argument);
        } else if (i != 2) {
            TestSession testSession = this.testSession;
            if (i != 3) {
                TestSession.sendAndAwait(testSession.messenger, "REQUEST_CONNECT", (CountDownLatch) this.argument);
            } else {
                TestSession.sendAndAwait(testSession.messenger, "REQUEST_DISABLE_MULTIPOINT_STATE", (CountDownLatch) this.argument);
            }
        } else {
            // Kind 2: the reply needs at least two bytes, and its second byte must equal -103, the
            // same value ValidationStep kind 2 sends; a null or one-byte reply is reported as no
            // state from the secondary.
            byte[] reply = (byte[]) ((AtomicReference) this.argument).get();
            TestSession testSession = this.testSession;
            if (reply == null || reply.length < 2) {
                testSession.logError(testSession.session.message("[SendCustomData] No connection state from secondary"));
            } else if (reply[1] != -103) {
                testSession.logError(testSession.session.formatMessage("[SendCustomData] Different custom data, expected=%s, actual=%s", HexFormatter.instance.format(new byte[]{-103}), HexFormatter.instance.format(new byte[]{reply[1]})));
            } else {
                testSession.logInfo(testSession.session.message("[SendCustomData] Custom data from secondary correct"));
            }
        }
    }
}
