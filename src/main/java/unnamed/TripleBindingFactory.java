/*
 * Builds startup Runnables from three dependencies held in GraphFactory's deps, chosen by kind.
 * Each call to get makes a new Runnable, and the dependencies are read only when that Runnable
 * runs, not when it is built. Any kind other than 0 and 4 returns whatever resolveAll gives, with
 * no Runnable around it.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Bindings built from three providers (merged; the kind picks which). Kind 0 is the
 * "PrimesMetricServices" startup listener: when the metric-service configuration is present and
 * enabled it starts every service of the metric-service set. Kind 4 is the startup listener that
 * runs every listener of the module map, the bound map and the named listener map.
 */
final class TripleBindingFactory extends GraphFactory {
    TripleBindingFactory(Object first, Object second, Object third, int kind) {
        super(kind, first, second, third);
    }

    TripleBindingFactory(Object first, Object second, Object third, int kind, int[] marker) {
        super(kind, first, second, third);
    }

    TripleBindingFactory(Object first, Object second, Object third, int kind, byte[] marker) {
        super(kind, first, second, third);
    }

    @Override
    public Object get() {
        if (kind == 0) {
            return (Runnable) () -> {
                // If the configuration is absent, or isEnabled rejects it, the run ends before any
                // service starts.
                OptionalValue config = optionalOf(deps[2]);
                if (!config.isPresent() || !PairedProvider.isEnabled(config.get())) {
                    return;
                }
                // The service set comes from deps[0]. Elements that are not Runnable are skipped,
                // and the rest run one after another on the calling thread, in the set's iteration
                // order.
                for (Object service : (Set) valueOf(deps[0])) {
                    if (service instanceof Runnable) {
                        ((Runnable) service).run();
                    }
                }
            };
        }
        if (kind == 4) {
            return (Runnable) () -> {
                // A LinkedHashMap keeps each key's first insertion position, so a key found in
                // more than one map runs once, at its first place, with the value from the last
                // map that has it. For example, a key in both deps[0] and deps[2] runs deps[2]'s
                // listener in deps[0]'s slot.
                Map listeners = new LinkedHashMap();
                listeners.putAll((Map) valueOf(deps[0]));
                listeners.putAll((Map) valueOf(deps[1]));
                listeners.putAll((Map) valueOf(deps[2]));
                for (Object listener : listeners.values()) {
                    // Each entry is resolved through valueOf and runs only if the result is a
                    // Runnable.
                    Object value = valueOf(listener);
                    if (value instanceof Runnable) {
                        ((Runnable) value).run();
                    }
                }
            };
        }
        return resolveAll();
    }
}
