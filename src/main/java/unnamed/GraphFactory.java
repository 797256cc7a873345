/*
 * Dependencies are stored as given and resolved only when get is called, so every call resolves
 * them again. Subclasses differ mainly in arity and kind. Unless one overrides get, it returns a
 * ResolvedBinding named after its concrete class.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the factories of the startup component graph (AppComponent): each factory keeps the
 * providers it depends on and, for the merged ones, the kind of binding it stands for. A binding
 * whose own module code is not in this program resolves to the record of its resolved
 * dependencies.
 */
abstract class GraphFactory implements Factory {
    final Object[] deps;
    final int kind;

    GraphFactory(int kind, Object... deps) {
        this.kind = kind;
        this.deps = deps;
    }

    /** The value a dependency provides: a provider's value, or the object itself. */
    static Object valueOf(Object dep) {
        return dep instanceof DependencyProvider ? ((DependencyProvider) dep).get() : dep;
    }

    /** The optional override a dependency holds: an optional provider's value or a bound optional. */
    static OptionalValue optionalOf(Object dep) {
        if (dep instanceof SourceHolder) {
            // A SourceHolder's value field is read directly instead of going through a provider.
            return (OptionalValue) ((SourceHolder) dep).value;
        }
        return (OptionalValue) valueOf(dep);
    }

    /** Resolves every dependency in order. */
    final ResolvedBinding resolveAll() {
        List<Object> values = new ArrayList<>(deps.length);
        for (Object dep : deps) {
            values.add(valueOf(dep));
        }
        // The simple class name and the kind identify which merged binding the record came from;
        // the values keep dependency order.
        return new ResolvedBinding(getClass().getSimpleName(), kind, values);
    }

    @Override
    public Object get() {
        return resolveAll();
    }
}
