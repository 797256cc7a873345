// Stand-in for Guava's ImmutableSet.Builder (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects elements in order and builds a ComponentSet of them. */
public final class ComponentSetBuilder {
    private final List elements = new ArrayList();

    public ComponentSetBuilder() {
    }

    public ComponentSetBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException();
        }
        elements.add(element);
        return this;
    }

    public ComponentSet build() {
        return ComponentSet.copyOf(elements);
    }
}
