/*
 * Holds either a Runnable with a lazily built callback holder, or a result callback paired with a
 * contract, in the same two Object fields. With the holder form, addCallback ties a back callback
 * to a lifecycle and to the holder's dispatcher, and registerOn feeds a platform back dispatcher
 * into that same dispatcher.
 */
package unnamed;

import android.window.OnBackInvokedDispatcher;

// The Runnable form backs a lazily created callback holder; the two-argument form only pairs a callback with its converter.
public final class OnBackCallbackRegistry {
    public final Object cancelCallback;
    public final Object dispatcherProvider;

    public OnBackCallbackRegistry(Runnable runnable) {
        this.cancelCallback = runnable;
        // InitializerSwitch receives this instance with index 3; the holder is then reached only
        // through LazyValue.getValue in getHolder.
        InitializerSwitch provider = new InitializerSwitch(this, 3);
        this.dispatcherProvider = new LazyValueHolder(provider);
    }

    /**
     * Only instances from the Runnable constructor keep a LazyValue in this field; on a
     * two-argument instance the field holds the contract and this cast fails.
     */
    private final CallbackHolder getHolder() {
        return (CallbackHolder) ((LazyValue) this.dispatcherProvider).getValue();
    }

    public final void addCallback(LifecycleOwner lifecycleOwner, OnBackPressedCallback onBackPressedCallback) {
        // These getClass calls throw NullPointerException for a null owner or callback before any
        // state changes.
        lifecycleOwner.getClass();
        onBackPressedCallback.getClass();
        Lifecycle lifecycle = lifecycleOwner.getLifecycle();
        // A destroyed owner gets no wrapper, no registration and no observer.
        if (lifecycle.state == LifecycleState.DESTROYED) {
            return;
        }
        CallbackOwnerBinding accessor = new CallbackOwnerBinding(onBackPressedCallback, lifecycleOwner);
        CallbackWrapper localCallback = new CallbackWrapper(onBackPressedCallback, accessor);
        onBackPressedCallback.wrappers.add(localCallback);
        // The wrapper is recorded on the callback and starts disabled.
        localCallback.setEnabled(false);
        BackDispatcherHandle dispatcher = getDispatcher();
        // Registration happens only when the dispatcher's filter accepts the wrapper; a wrapper
        // that already names a dispatcher throws instead of being added twice.
        if (dispatcher.registrationFilter.shouldRegister(localCallback)) {
            Object registry = dispatcher.handlerRegistry;
            if (localCallback.registeredDispatcher != null) {
                String message = CommonUtils.surround(localCallback, "Handler '", "' is already registered with a dispatcher");
                throw new IllegalArgumentException(message);
            }
            HandlerRegistry handlerRegistry = (HandlerRegistry) registry;
            // addFirst puts the newest wrapper at the front of the handler deque, ahead of those
            // added earlier.
            handlerRegistry.handlers.addFirst(localCallback);
            localCallback.registeredDispatcher = dispatcher;
            handlerRegistry.onHandlersChanged();
        }
        CallbackLifecycleObserver obj = new CallbackLifecycleObserver(localCallback, lifecycle, 0);
        lifecycle.addObserver(obj);
        // Kept on the callback so that closing it detaches the observer from the lifecycle.
        AutoCloseable cleanup = () -> lifecycle.removeObserver(obj);
        onBackPressedCallback.closeables.add(cleanup);
    }

    public final void clearCallbacks() {
        getHolder().clearCallbacks();
    }

    public final void registerOn(OnBackInvokedDispatcher onBackInvokedDispatcher) {
        // Two inputs go to the same platform dispatcher: one built with 0 and passed 1, the other
        // built with 1000000 and passed 0.
        getDispatcher().registerInput(new BackInvokedInput(onBackInvokedDispatcher, 0), 1);
        getDispatcher().registerInput(new BackInvokedInput(onBackInvokedDispatcher, 1000000), 0);
    }

    public final BackDispatcherHandle getDispatcher() {
        return getHolder().backDispatcher;
    }

    public OnBackCallbackRegistry(ActivityResultCallback resultCallback2, ResultContract resultConverter) {
        this.cancelCallback = resultCallback2;
        this.dispatcherProvider = resultConverter;
    }

    public OnBackCallbackRegistry() {
        // A single null argument selects the Runnable constructor, so the lazy holder is still set
        // up, just without a Runnable.
        this(null);
    }
}
