/*
 * Makes the closing of a BLE session idempotent around a release action, and declares the listener
 * type for clients told of a closed session.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/** A BLE session of the tag client; closing it runs its release action once. */
public final class SessionHandle {

    /** Told by a BleClient when one of its sessions has been closed. */
    public interface Listener {
        void onClosed(SessionHandle session);
    }

    private final Runnable release;
    private final AtomicBoolean closed = new AtomicBoolean();

    public SessionHandle(Runnable release) {
        this.release = release;
    }

    public void close() {
        // compareAndSet lets only the first close run release, even across threads. Later calls do
        // nothing.
        if (closed.compareAndSet(false, true)) {
            release.run();
        }
    }
}
