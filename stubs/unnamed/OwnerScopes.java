// Stand-in for androidx's lifecycleScope extension (outside library, not rebuilt here).
package unnamed;

import java.util.Map;
import java.util.WeakHashMap;

/** Gives each lifecycle one coroutine scope. */
public final class OwnerScopes {
    private static final Map<Lifecycle, OwnerScope> scopes = new WeakHashMap<>();

    private OwnerScopes() {
    }

    public static synchronized OwnerScope of(LifecycleOwner owner) {
        Lifecycle lifecycle = owner.getLifecycle();
        OwnerScope scope = scopes.get(lifecycle);
        if (scope == null) {
            scope = new OwnerScope(lifecycle);
            scopes.put(lifecycle, scope);
        }
        return scope;
    }
}
