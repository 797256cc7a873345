// Stand-in for androidx OnBackPressedDispatcher's lifecycle observer (outside library, not rebuilt here).
package unnamed;

/**
 * Kind 0: enables a back handler wrapper while its owner is started, disables it when stopped
 * and unregisters it when destroyed.
 */
public final class CallbackLifecycleObserver implements LifecycleEventObserver {
    private final CallbackWrapper wrapper;
    private final Lifecycle lifecycle;
    private final int kind;

    public CallbackLifecycleObserver(CallbackWrapper wrapper, Lifecycle lifecycle, int kind) {
        this.wrapper = wrapper;
        this.lifecycle = lifecycle;
        this.kind = kind;
    }

    @Override
    public void onStateChanged(LifecycleOwner owner, LifecycleEvent event) {
        if (kind != 0) {
            return;
        }
        OnBackPressedCallback callback = (OnBackPressedCallback) wrapper.delegate;
        if (event == LifecycleEvent.ON_START) {
            wrapper.setEnabled(callback.isEnabled());
        } else if (event == LifecycleEvent.ON_STOP) {
            wrapper.setEnabled(false);
        } else if (event == LifecycleEvent.ON_DESTROY) {
            BackDispatcherHandle dispatcher = wrapper.registeredDispatcher;
            if (dispatcher != null) {
                dispatcher.handlerRegistry.handlers.remove(wrapper);
                wrapper.registeredDispatcher = null;
                dispatcher.handlerRegistry.onHandlersChanged();
            }
            callback.wrappers.remove(wrapper);
            lifecycle.removeObserver(this);
        }
    }
}
