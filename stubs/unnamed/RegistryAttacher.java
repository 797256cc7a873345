// Stand-in for androidx SavedStateHandleSupport (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/** Turns on saved-state handles for owners, once each, before they are created. */
public final class RegistryAttacher {
    private static final Set<RegistryOwner> enabled = Collections.newSetFromMap(new WeakHashMap<>());

    private RegistryAttacher() {
    }

    public static void attach(RegistryOwner owner) {
        LifecycleState state = owner.getLifecycle().state;
        if (state != LifecycleState.INITIALIZED && state != LifecycleState.CREATED) {
            throw new IllegalArgumentException("Saved state handles must be enabled before the owner is started");
        }
        // Tracked in a weak set here, unlike androidx, which checks the registry for its provider.
        if (enabled.add(owner)) {
            owner.getSavedStateController().p();
        }
    }

    public static boolean isAttached(RegistryOwner owner) {
        return enabled.contains(owner);
    }
}
