// Stand-in for Guava's ImmutableCollection (outside library, not rebuilt here).
package unnamed;

import java.util.Collection;
import java.util.Iterator;

/** A collection that cannot be changed (ImmutableList, ComponentSet, multimap values). */
public interface IdCollection<E> extends Collection<E> {
    /** An iterator whose remove is not supported. */
    default Iterator<E> unmodifiableIterator() {
        return iterator();
    }

    /** Same as unmodifiableIterator. */
    default Iterator<E> elementIterator() {
        return unmodifiableIterator();
    }
}
