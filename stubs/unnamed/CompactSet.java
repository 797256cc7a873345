// Stand-in for androidx.collection ArraySet (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/** A set on an array list, searched linearly; size is also kept in the size field. */
public class CompactSet extends AbstractSet {
    /**
     * ArraySet keeps elements sorted by hash code, so valueAt and iteration follow hash order
     * there; here they follow insertion order.
     */
    final ArrayList<Object> items = new ArrayList<>();
    public int size;

    public CompactSet() {
    }

    public CompactSet(Collection source) {
        if (source != null) {
            addAll(source);
        }
    }

    @Override
    public boolean add(Object item) {
        if (items.contains(item)) {
            return false;
        }
        items.add(item);
        size = items.size();
        return true;
    }

    @Override
    public boolean remove(Object item) {
        boolean removed = items.remove(item);
        size = items.size();
        return removed;
    }

    @Override
    public boolean contains(Object item) {
        return items.contains(item);
    }

    public Object valueAt(int index) {
        return items.get(index);
    }

    public void removeAt(int index) {
        items.remove(index);
        size = items.size();
    }

    @Override
    public Iterator iterator() {
        return new CompactSetIterator(this);
    }

    @Override
    public int size() {
        return size;
    }
}
