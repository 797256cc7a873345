/*
 * Record of one resolved binding: the factory name, the kind and a read-only view of the
 * dependency values, printed as factory#kind[values].
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/** A resolved binding of the startup graph: which factory and kind made it, and its dependency values. */
public final class ResolvedBinding {
    public final String factory;
    public final int kind;
    public final List<Object> values;

    ResolvedBinding(String factory, int kind, List<Object> values) {
        this.factory = factory;
        this.kind = kind;
        // A view, not a copy: later changes to the caller's list still show through.
        this.values = Collections.unmodifiableList(values);
    }

    @Override
    public String toString() {
        // For example, factory "A" with kind 2 and values [x, y] prints A#2[x, y].
        return factory + "#" + kind + values;
    }
}
