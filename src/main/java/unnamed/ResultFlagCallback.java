/*
 * Receives request messages from a peer and turns them into latch releases and flags, one latch
 * per request name plus a completion latch. A waiter such as TestSession.checkPrimaryFailure
 * blocks on a latch and then reads a flag, so each flag is set before its latch is counted down.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ResultFlagCallback implements PermissionResultCallback {
    /**
     * Set by REQUEST_FORCE_FAIL, the request TestSession.runStepOrFail and runForResultOrFail send
     * when a step throws.
     */
    public final AtomicBoolean forceFailed;
    public final CountDownLatch connectRequested;
    public final CountDownLatch playMusicRequested;
    public final CountDownLatch sendCustomDataRequested;
    public final CountDownLatch disableMultipointRequested;
    public final CountDownLatch completed;
    /**
     * Set when the skip request arrives, letting a waiter on disableMultipointRequested tell a
     * skip from a real request, since both release the same latch.
     */
    public final AtomicBoolean disableMultipointSkipped;

    public ResultFlagCallback(AtomicBoolean forceFailed, CountDownLatch connectRequested, CountDownLatch playMusicRequested, CountDownLatch sendCustomDataRequested, CountDownLatch disableMultipointRequested, CountDownLatch completed, AtomicBoolean disableMultipointSkipped) {
        this.forceFailed = forceFailed;
        this.connectRequested = connectRequested;
        this.playMusicRequested = playMusicRequested;
        this.sendCustomDataRequested = sendCustomDataRequested;
        this.disableMultipointRequested = disableMultipointRequested;
        this.completed = completed;
        this.disableMultipointSkipped = disableMultipointSkipped;
    }

    @Override // unnamed.PermissionResultCallback
    public final void onMessage(Object obj) {
        SpotTestRequestMessage message = FlagRegistry.parseCallbackMessage(((Bundle) obj).getByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG"));
        // Messages that fail to parse, lack bit 2 of bitField0_, or carry an unknown name change
        // nothing.
        if (message != null && (message.bitField0_ & 2) != 0) {
            CountDownLatch complete = this.completed;
            CountDownLatch disableMultipoint = this.disableMultipointRequested;
            CountDownLatch sendCustomData = this.sendCustomDataRequested;
            CountDownLatch playMusic = this.playMusicRequested;
            CountDownLatch connect = this.connectRequested;
            switch (message.name_) {
                case "REQUEST_DISABLE_MULTIPOINT_STATE":
                    disableMultipoint.countDown();
                    return;
                case "REQUEST_SKIP_DISABLE_MULTIPOINT_STATE":
                    this.disableMultipointSkipped.set(true);
                    disableMultipoint.countDown();
                    return;
                case "REQUEST_COMPLETE":
                    complete.countDown();
                    return;
                // A force-fail sets forceFailed and then releases all five latches, so any thread
                // waiting for a request unblocks at once and can see the failure flag instead of
                // hanging.
                case "REQUEST_FORCE_FAIL":
                    this.forceFailed.set(true);
                    connect.countDown();
                    playMusic.countDown();
                    sendCustomData.countDown();
                    disableMultipoint.countDown();
                    complete.countDown();
                    return;
                case "REQUEST_CONNECT":
                    connect.countDown();
                    return;
                case "REQUEST_PLAY_MUSIC":
                    playMusic.countDown();
                    return;
                case "REQUEST_SEND_CUSTOM_DATA":
                    sendCustomData.countDown();
                    return;
                default:
                    return;
            }
        }
    }
}
