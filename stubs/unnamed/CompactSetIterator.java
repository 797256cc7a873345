// Stand-in for androidx.collection ArraySet's iterator (outside library, not rebuilt here).
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** Walks a CompactSet by index; remove() drops the last returned element. */
public final class CompactSetIterator implements Iterator {
    private final CompactSet set;
    private int index;
    private boolean removable;

    public CompactSetIterator(CompactSet set) {
        this.set = set;
    }

    @Override
    public boolean hasNext() {
        return index < set.size;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        removable = true;
        return set.valueAt(index++);
    }

    @Override
    public void remove() {
        if (!removable) {
            throw new IllegalStateException();
        }
        removable = false;
        set.removeAt(--index);
    }
}
