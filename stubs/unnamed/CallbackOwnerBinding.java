// Stand-in for androidx's binding of a back callback to its lifecycle owner (outside library, not rebuilt here).
package unnamed;

/** A back-press callback and the owner whose lifecycle it follows. */
public final class CallbackOwnerBinding {
    public final OnBackPressedCallback callback;
    public final LifecycleOwner owner;

    public CallbackOwnerBinding(OnBackPressedCallback callback, LifecycleOwner owner) {
        this.callback = callback;
        this.owner = owner;
    }
}
