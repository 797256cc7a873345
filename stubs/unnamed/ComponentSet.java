// Stand-in for Guava's ImmutableSet (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Predicate;

/** A set that cannot be changed, keeping its elements in the order they were first given. */
public class ComponentSet extends AbstractSet implements IdCollection {
    private final Set elements;

    ComponentSet(Set elements) {
        this.elements = elements;
    }

    /** The set of the given elements, duplicates dropped; none may be null. */
    public static ComponentSet of(Object... elements) {
        return copyOf(Arrays.asList(elements));
    }

    /** The set itself when it already is one, else a set of the collection's elements. */
    public static ComponentSet copyOf(Collection elements) {
        if (elements instanceof ComponentSet) {
            return (ComponentSet) elements;
        }
        if (elements.isEmpty()) {
            return EmptyImmutableSet.INSTANCE;
        }
        LinkedHashSet copy = new LinkedHashSet();
        for (Object element : elements) {
            if (element == null) {
                throw new NullPointerException("null element in ImmutableSet");
            }
            copy.add(element);
        }
        return new ComponentSet(Collections.unmodifiableSet(copy));
    }

    @Override
    public Iterator iterator() {
        return elements.iterator();
    }

    @Override
    public int size() {
        return elements.size();
    }

    @Override
    public boolean contains(Object element) {
        return element != null && elements.contains(element);
    }

    @Override
    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf(Predicate filter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof Set)) {
            return false;
        }
        Set set = (Set) other;
        return set.size() == size() && containsAll(set);
    }

    @Override
    public int hashCode() {
        int hash = 0;
        for (Object element : this) {
            hash += element.hashCode();
        }
        return hash;
    }
}
