/*
 * Walks one SliceSet front to back, returning table.elements[start + position] for positions 0
 * through size() - 1. remove is refused because the set is a read-only view of the shared table.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class SliceIterator implements Iterator {
    final SliceSet set;
    private int position;

    public SliceIterator(SliceSet set) {
        this.set = set;
        this.position = 0;
    }

    @Override
    public final boolean hasNext() {
        return this.position < this.set.size();
    }

    @Override
    public final Object next() {
        if (this.position >= this.set.size()) {
            throw new NoSuchElementException();
        }
        Object element = this.set.table.elements[this.set.start() + this.position];
        this.position++;
        return element;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
