// Stand-in for the androidx input that feeds platform back events to the dispatcher (outside library, not rebuilt here).
package unnamed;

import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/** Listens on a window's OnBackInvokedDispatcher at a priority while handlers are enabled. */
public final class BackInvokedInput {
    private final OnBackInvokedDispatcher platformDispatcher;
    private final int platformPriority;
    int inputPriority;
    private BackDispatcherHandle dispatcher;
    private boolean active;
    private final OnBackInvokedCallback callback = () -> {
        if (dispatcher != null) {
            dispatcher.dispatchBack();
        }
    };

    public BackInvokedInput(OnBackInvokedDispatcher platformDispatcher, int platformPriority) {
        this.platformDispatcher = platformDispatcher;
        this.platformPriority = platformPriority;
    }

    void attach(BackDispatcherHandle dispatcher) {
        this.dispatcher = dispatcher;
    }

    void setActive(boolean enabled) {
        if (enabled == active) {
            return;
        }
        active = enabled;
        if (enabled) {
            platformDispatcher.registerOnBackInvokedCallback(platformPriority, callback);
        } else {
            platformDispatcher.unregisterOnBackInvokedCallback(callback);
        }
    }
}
