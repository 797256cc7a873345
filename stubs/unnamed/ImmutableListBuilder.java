// Stand-in for Guava's ImmutableList.Builder (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects elements in order and builds an ImmutableList of them. */
public final class ImmutableListBuilder {
    private final ArrayList elements;

    public ImmutableListBuilder() {
        this.elements = new ArrayList();
    }

    public ImmutableListBuilder(int expectedSize) {
        this.elements = new ArrayList(expectedSize);
    }

    public ImmutableListBuilder add(Object element) {
        if (element == null) {
            throw new NullPointerException("at index " + elements.size());
        }
        elements.add(element);
        return this;
    }

    public ImmutableListBuilder addAll(Iterable elements) {
        for (Object element : elements) {
            add(element);
        }
        return this;
    }

    public ImmutableList build() {
        return ImmutableList.fromArray(elements.toArray());
    }
}
