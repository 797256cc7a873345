/*
 * Value step picked by kind: 0 returns the session nonce from prepareSession, 1 collects a
 * play-music result and returns its connection state, and any other kind returns the getCapability
 * bytes.
 */
package unnamed;

import android.os.Bundle;

public final class ResultStep implements ValueStep {
    private final int kind;
    public final TestSession testSession;

    public ResultStep(TestSession testSession, int kind) {
        this.kind = kind;
        this.testSession = testSession;
    }

    @Override // unnamed.ValueStep
    public final Object executeForResult() throws InterruptedException {
        int i = this.kind;
        if (i == 0) {
            return this.testSession.prepareSession();
        }
        if (i != 1) {
            return this.testSession.getCapability();
        }
        TestSession testSession = this.testSession;
        Bundle bundle = (Bundle) FlagRegistry.unwrap(testSession.session.collectResults(new CommandAdapter(new SessionTask(testSession, 11), 6), new SessionTask(testSession, 12), new AncStateBundleFilter(9), 5000, 1));
        // No bundle, and a bundle with no connection state, each log their own error and yield
        // null rather than the empty array getCapability uses.
        if (bundle == null) {
            testSession.logError(testSession.session.message("[PlayMusic] No result"));
            return null;
        }
        byte[] state = BundleUtils2.getSassConnectionState(bundle);
        if (state != null) {
            return state;
        }
        testSession.logError(testSession.session.message("[PlayMusic] No connection state"));
        return null;
    }
}
