/*
 * Supplies one graph binding. Kinds 14 and 18 wrap the first dependency's value in a one-element
 * immutable set, and every other kind returns what resolveAll merges.
 */
package unnamed;

import java.util.Collections;

/**
 * Bindings derived from one provider (merged; the kind picks which). Kinds 14 and 18 contribute
 * their service to the metric-service set.
 */
final class DerivedProvider extends GraphFactory {
    DerivedProvider(Object source, int kind) {
        super(kind, source);
    }

    @Override
    public Object get() {
        if (kind == 14 || kind == 18) {
            return Collections.singleton(valueOf(deps[0]));
        }
        return resolveAll();
    }
}
