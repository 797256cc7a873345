/*
 * Routes callback messages from a peer to latches: each parsed message name either releases a
 * ready latch or stores its payload in the shared result reference and then releases the matching
 * result latch. A thread awaiting a result latch reads result afterwards, as RequestStep kind 2
 * and VerifyStep do with an AtomicReference.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class ResultCallback2 implements PermissionResultCallback {
    public final CountDownLatch connectResult;
    public final CountDownLatch playMusicReady;
    public final CountDownLatch playMusicResult;
    public final CountDownLatch sendCustomDataReady;
    /**
     * One reference shared by all four result kinds, so each new result overwrites the last; a
     * reader should take it right after its own latch opens.
     */
    public final AtomicReference result;
    public final CountDownLatch sendCustomDataResult;
    public final CountDownLatch disableMultipointReady;
    public final CountDownLatch disableMultipointResult;

    public ResultCallback2(AtomicReference result, CountDownLatch connectResult, CountDownLatch playMusicReady, CountDownLatch playMusicResult, CountDownLatch sendCustomDataReady, CountDownLatch sendCustomDataResult, CountDownLatch disableMultipointReady, CountDownLatch disableMultipointResult) {
        this.connectResult = connectResult;
        this.playMusicReady = playMusicReady;
        this.playMusicResult = playMusicResult;
        this.sendCustomDataReady = sendCustomDataReady;
        this.result = result;
        this.sendCustomDataResult = sendCustomDataResult;
        this.disableMultipointReady = disableMultipointReady;
        this.disableMultipointResult = disableMultipointResult;
    }

    @Override // unnamed.PermissionResultCallback
    public final void onMessage(Object obj) {
        SpotTestRequestMessage message = FlagRegistry.parseCallbackMessage(((Bundle) obj).getByteArray("com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG"));
        // Null parses and messages without bit 2 of bitField0_ set are dropped, and unknown names
        // fall to the default case, so no latch moves for them.
        if (message != null && (message.bitField0_ & 2) != 0) {
            AtomicReference atomicReference = this.result;
            switch (message.name_) {
                case "RESULT_CONNECT":
                    CountDownLatch connectLatch = this.connectResult;
                    // The payload is set before countDown, so a thread released by the latch sees
                    // it, because countDown happens-before the return of await.
                    atomicReference.set(message.payload_.toByteArray());
                    connectLatch.countDown();
                    return;
                case "RESULT_PLAY_MUSIC":
                    CountDownLatch playMusicLatch = this.playMusicResult;
                    atomicReference.set(message.payload_.toByteArray());
                    playMusicLatch.countDown();
                    return;
                // Ready names carry no payload and leave result untouched.
                case "REQUEST_PLAY_MUSIC_READY":
                    this.playMusicReady.countDown();
                    return;
                case "RESULT_SEND_CUSTOM_DATA":
                    CountDownLatch sendCustomDataLatch = this.sendCustomDataResult;
                    atomicReference.set(message.payload_.toByteArray());
                    sendCustomDataLatch.countDown();
                    return;
                case "REQUEST_SEND_CUSTOM_DATA_READY":
                    this.sendCustomDataReady.countDown();
                    return;
                case "REQUEST_DISABLE_MULTIPOINT_READY":
                    this.disableMultipointReady.countDown();
                    return;
                case "RESULT_DISABLE_MULTIPOINT_STATE":
                    CountDownLatch disableMultipointLatch = this.disableMultipointResult;
                    atomicReference.set(message.payload_.toByteArray());
                    disableMultipointLatch.countDown();
                    return;
                default:
                    return;
            }
        }
    }
}
