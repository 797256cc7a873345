// Stand-in for androidx OnBackPressedCallback (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.CopyOnWriteArrayList;

/** A back-press handler that takes back presses while enabled. */
public abstract class OnBackPressedCallback {
    private boolean enabled;
    /** The dispatcher-side wrappers of this callback. */
    public final CopyOnWriteArrayList wrappers = new CopyOnWriteArrayList();
    /** Undo actions run when this callback is removed. */
    public final CopyOnWriteArrayList closeables = new CopyOnWriteArrayList();

    public OnBackPressedCallback(boolean enabled) {
        this.enabled = enabled;
    }

    /** Handles a back press. */
    public abstract void b();

    /** Turns the callback on or off. */
    public final void e(boolean enabled) {
        // Only sets the flag, unlike androidx, which also tells the dispatcher so it can update
        // its enabled state.
        this.enabled = enabled;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    /** Detaches this callback from every dispatcher and lifecycle it was added to. */
    public final void remove() {
        for (Object closeable : closeables) {
            acq.a((AutoCloseable) closeable);
        }
        closeables.clear();
    }
}
