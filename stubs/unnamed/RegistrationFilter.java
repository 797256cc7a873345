// Stand-in for the androidx navigation-event registration check (outside library, not rebuilt here).
package unnamed;

/** Decides which wrappers a dispatcher takes: those of back-press callbacks. */
public final class RegistrationFilter {
    public boolean shouldRegister(CallbackWrapper wrapper) {
        return wrapper.delegate instanceof OnBackPressedCallback;
    }
}
