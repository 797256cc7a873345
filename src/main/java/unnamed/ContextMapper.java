/*
 * Dispatches on kind to one continuation of a future chain, casting both the captured owner and
 * the input to the types that kind expects. A mismatch throws ClassCastException, and an unlisted
 * kind throws IllegalStateException. Success steps return a future of the next piece of work.
 * Failure steps (5, 7, 18, 20) first reset or describe state, then return a failed future, so the
 * chain stays failed.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

/**
 * One step of a tag operation's future chain, chosen by kind; the captured owner's type depends on
 * the kind: the validator (19 after a step succeeded, 20 after it failed: both wait for the pending
 * operation first), the rotation detector (18, a failed scan) or the accessory non-owner client
 * (5 a failed command, 7 a failed connection: both clear what the next command must redo; 6 once
 * connected, turns on the notifications that carry the answers). The flag library's steps: 2 stores
 * a fetched snapshot in the source's local file, 3 tells the flag server which snapshot a loaded
 * source uses, 4 keeps a synced package config.
 */
public final class ContextMapper implements Function2 {
    private final Object owner;
    private final int kind;

    public ContextMapper(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final ListenableFuture apply(Object input) {
        switch (kind) {
            case 2: {
                FlagSnapshot source = (FlagSnapshot) owner;
                try {
                    ((FlagContext) source.holder).fileStorage().write((Uri) source.data, ((StorageInfo) input).toByteArray());
                } catch (IOException e) {
                    return new FailedFuture(e);
                }
                return CompletedFuture.NULL;
            }
            case 3: {
                FlagSnapshot source = (FlagSnapshot) owner;
                // The step's result is the fetch's own future, so the chain waits on it.
                return ((FlagContext) source.holder).deviceId().fetch(((StorageInfo) input).configHash_);
            }
            case 4:
                ((ConfigStore) owner).cachedConfig = (MemorySample) input;
                return CompletedFuture.NULL;
            case 6: {
                // Each notification is the answer to the pending command.
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                // The lambda runs once per notification. It reads the current completer under the
                // lock and completes it with the notified bytes, so each notification answers
                // whichever request last set stateCallback.
                return client.gattClient.enableNotifications(client.characteristic, (characteristic, value) -> {
                    Request request;
                    synchronized (client.lock) {
                        request = client.stateCallback;
                    }
                    request.set(ByteString.copyFrom(value));
                }, false);
            }
            case 5: {
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                synchronized (client.lock) {
                    // Clearing pendingOperation under the lock lets the next command start again
                    // instead of reusing the failed one. The original error is then passed on.
                    client.pendingOperation = AbsentValue.ABSENT;
                }
                return new FailedFuture((Throwable) input);
            }
            case 7: {
                AccessoryNonOwnerClient client = (AccessoryNonOwnerClient) owner;
                synchronized (client.lock) {
                    // Forgets the failed connection in the same way, so the next command connects
                    // again instead of reusing it.
                    client.connectionFuture = AbsentValue.ABSENT;
                }
                return new FailedFuture((Throwable) input);
            }
            case 18: {
                BleException error = (BleException) input;
                // Wraps the scan error's message in the detector's own exception, e.g. "timeout"
                // becomes "Scan failed: timeout".
                return new FailedFuture(((RotationDetector) owner).createException("Scan failed: " + error.getMessage()));
            }
            case 19:
                return ((ValidatorImpl) owner).afterPending(input);
            case 20: {
                Throwable error = (Throwable) input;
                // Waits for the pending operation just as kind 19 does, then replaces
                // afterPending's value with the original error. The failure is reported only once
                // that wait has ended, and it runs inline through DirectExecutor.
                return ((ValidatorImpl) owner).afterPending(null)
                    .transformAsync(ignored -> new FailedFuture(error), DirectExecutor.INSTANCE);
            }
            default:
                throw new IllegalStateException("No step of kind " + kind);
        }
    }
}
