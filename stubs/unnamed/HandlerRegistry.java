// Stand-in for the androidx navigation-event handler registry (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayDeque;

/** The back handlers of a dispatcher, newest first. */
public final class HandlerRegistry {
    public final ArrayDeque<CallbackWrapper> handlers = new ArrayDeque<>();
    private final BackDispatcherHandle dispatcher;

    HandlerRegistry(BackDispatcherHandle dispatcher) {
        this.dispatcher = dispatcher;
    }

    /** Lets the inputs listen for back events only while some handler is enabled. */
    public void onHandlersChanged() {
        boolean anyEnabled = false;
        for (CallbackWrapper wrapper : handlers) {
            anyEnabled |= wrapper.enabled;
        }
        for (BackInvokedInput input : dispatcher.inputs) {
            input.setActive(anyEnabled);
        }
    }
}
