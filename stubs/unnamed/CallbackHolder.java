// Stand-in for the lazily made back-dispatcher holder of androidx OnBackPressedDispatcher (outside library, not rebuilt here).
package unnamed;

/** Owns the back-event dispatcher of an OnBackCallbackRegistry. */
public final class CallbackHolder {
    /** Process-wide flag-skip callback read by the flag loaders (null: none installed). */
    public static CallbackWrapper callback;

    public final BackDispatcherHandle backDispatcher;

    public CallbackHolder(OnBackCallbackRegistry registry) {
        Runnable fallback = (Runnable) registry.cancelCallback;
        this.backDispatcher = new BackDispatcherHandle(fallback);
    }

    /** Drops every registered back handler. */
    public void clearCallbacks() {
        HandlerRegistry registry = backDispatcher.handlerRegistry;
        for (CallbackWrapper wrapper : registry.handlers) {
            wrapper.registeredDispatcher = null;
        }
        registry.handlers.clear();
        registry.onHandlersChanged();
    }
}
