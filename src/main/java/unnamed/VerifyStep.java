/*
 * Step that checks a value another thread has left in an AtomicReference and logs a pass or an
 * error through the TestSession, chosen by kind: 0 checks that the secondary disconnected, 1
 * compares play-music connection states, and any other kind compares session nonces.
 */
package unnamed;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class VerifyStep implements Step {
    private final int kind;
    public final TestSession testSession;
    /**
     * Kind 0 needs a CountDownLatch here and the others an AtomicReference of byte[]; second is
     * the AtomicReference for kind 0 and a byte[] otherwise.
     */
    public final Object first;
    public final Object second;

    public VerifyStep(TestSession testSession, Object first, Object second, int kind) {
        this.kind = kind;
        this.testSession = testSession;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Step
    public final void execute() throws InterruptedException {
        int i = this.kind;
        if (i == 0) {
            ((CountDownLatch) this.first).await();
            byte[] state = (byte[]) ((AtomicReference) this.second).get();
            TestSession testSession = this.testSession;
            if (state == null || !Arrays.equals(FastPairSession.DISCONNECTED_RESULT, state)) {
                testSession.logError(testSession.session.message("[DisableMultipointState] Failed to wait disconnect"));
                return;
            }
            testSession.logInfo(testSession.session.message("[DisableMultipointState] Secondary disconnected"));
        } else if (i != 1) {
            byte[] nonce = (byte[]) ((AtomicReference) this.first).get();
            TestSession testSession = this.testSession;
            // A nonce passes only when it has exactly 32 bytes and differs from this side's; equal
            // arrays are an error.
            if (nonce == null || nonce.length != 32) {
                testSession.logError(testSession.session.message("[SessionNonce] Failed to get from secondary"));
            } else if (Arrays.equals((byte[]) this.second, nonce)) {
                testSession.logError(testSession.session.message("[SessionNonce] Nonce values the same"));
            } else {
                testSession.logInfo(testSession.session.message("[SessionNonce] Nonce values different"));
            }
        } else {
            byte[] secondaryState = (byte[]) ((AtomicReference) this.first).get();
            TestSession testSession = this.testSession;
            if (secondaryState == null || secondaryState.length < 2) {
                testSession.logError(testSession.session.message("[PlayMusic] No connection state from secondary"));
                return;
            }
            byte[] primaryState = (byte[]) this.second;
            // Only the first byte of each state is compared, so primary 0x02 0x10 and secondary
            // 0x02 0x30 count as the same.
            if (primaryState[0] != secondaryState[0]) {
                testSession.logError(testSession.session.formatMessage("[PlayMusic] Different connection states, primary=%s, secondary=%s", HexFormatter.instance.format(primaryState), HexFormatter.instance.format(secondaryState)));
            } else {
                testSession.logInfo(testSession.session.message("[PlayMusic] Connection states the same"));
            }
        }
    }
}
