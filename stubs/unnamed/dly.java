// Stand-in for Guava's Sets.intersection view (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/** Live view of the elements in both sets, in the first set's order. */
public final class dly extends AbstractSet {
    private final Set first;
    private final Set second;

    /**
     * Null sets are kept here without a check, unlike Guava's Sets.intersection, which throws
     * NullPointerException at once.
     */
    public dly(Set first, Set second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Iterator iterator() {
        Iterator elements = first.iterator();
        return new Iterator() {
            private Object next;
            private boolean ready;

            @Override
            public boolean hasNext() {
                while (!ready && elements.hasNext()) {
                    Object candidate = elements.next();
                    if (second.contains(candidate)) {
                        next = candidate;
                        ready = true;
                    }
                }
                return ready;
            }

            @Override
            public Object next() {
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                ready = false;
                return next;
            }
        };
    }

    @Override
    public int size() {
        int size = 0;
        for (Object element : first) {
            if (second.contains(element)) {
                size++;
            }
        }
        return size;
    }

    @Override
    public boolean isEmpty() {
        return !iterator().hasNext();
    }

    @Override
    public boolean contains(Object element) {
        return first.contains(element) && second.contains(element);
    }
}
