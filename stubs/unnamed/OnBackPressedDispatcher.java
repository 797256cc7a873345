// Stand-in for androidx OnBackPressedDispatcher (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayDeque;
import java.util.Iterator;

/**
 * Hands a back press to the most recently added enabled callback; with none enabled the
 * fallback runs (the activity's own back handling).
 */
public final class OnBackPressedDispatcher {
    private final ArrayDeque<OnBackPressedCallback> callbacks = new ArrayDeque<>();
    private final Runnable fallback;

    OnBackPressedDispatcher(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Adds a callback that is active while the owner is started and dropped when it is destroyed. */
    public void a(LifecycleOwner owner, OnBackPressedCallback callback) {
        Lifecycle lifecycle = owner.getLifecycle();
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        LifecycleEventObserver observer = (source, event) -> {
            if (event == LifecycleEvent.ON_START) {
                callbacks.remove(callback);
                callbacks.addFirst(callback);
            } else if (event == LifecycleEvent.ON_STOP) {
                callbacks.remove(callback);
            } else if (event == LifecycleEvent.ON_DESTROY) {
                callback.remove();
            }
        };
        lifecycle.addObserver(observer);
        callback.closeables.add((AutoCloseable) () -> {
            lifecycle.removeObserver(observer);
            callbacks.remove(callback);
        });
    }

    /** Dispatches a back press. */
    public void b() {
        Iterator<OnBackPressedCallback> it = callbacks.iterator();
        while (it.hasNext()) {
            OnBackPressedCallback callback = it.next();
            if (callback.isEnabled()) {
                callback.b();
                return;
            }
        }
        // The fallback runs with no null check, unlike androidx, which skips it when none was
        // given.
        fallback.run();
    }
}
