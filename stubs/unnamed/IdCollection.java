// Stand-in for Guava's ImmutableCollection (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.Iterator;
import java.util.function.Predicate;

/** A collection that cannot be changed: every mutator throws UnsupportedOperationException. */
public abstract class IdCollection extends AbstractCollection {
    IdCollection() {
    }

    /** An iterator whose remove is not supported. */
    public Iterator unmodifiableIterator() {
        Iterator elements = iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return elements.hasNext();
            }

            @Override
            public Object next() {
                return elements.next();
            }
        };
    }

    /** Same as unmodifiableIterator. */
    public final Iterator elementIterator() {
        return unmodifiableIterator();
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
}
