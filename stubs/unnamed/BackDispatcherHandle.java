// Stand-in for the androidx navigation-event dispatcher behind OnBackPressedDispatcher (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Takes back events from its inputs and hands each to the newest enabled handler; with none
 * enabled the fallback runs.
 */
public final class BackDispatcherHandle {
    public final RegistrationFilter registrationFilter = new RegistrationFilter();
    public final HandlerRegistry handlerRegistry = new HandlerRegistry(this);
    final List<BackInvokedInput> inputs = new ArrayList<>();
    private final Runnable fallback;

    public BackDispatcherHandle(Runnable fallback) {
        this.fallback = fallback;
    }

    /** Adds an input of back events; the priority orders inputs (lower first). */
    public void registerInput(BackInvokedInput input, int priority) {
        int index = 0;
        while (index < inputs.size() && inputs.get(index).inputPriority <= priority) {
            index++;
        }
        input.inputPriority = priority;
        inputs.add(index, input);
        input.attach(this);
        handlerRegistry.onHandlersChanged();
    }

    /** Hands a back event to the newest enabled handler, or runs the fallback. */
    public void dispatchBack() {
        for (CallbackWrapper wrapper : handlerRegistry.handlers) {
            if (wrapper.enabled) {
                ((OnBackPressedCallback) wrapper.delegate).b();
                return;
            }
        }
        if (fallback != null) {
            fallback.run();
        }
    }
}
