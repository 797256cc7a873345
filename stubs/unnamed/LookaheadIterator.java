// Stand-in for Guava's Iterators.PeekingImpl (outside library, not rebuilt here).
package unnamed;

import java.util.Iterator;

/** Iterator that can look at its next element without taking it (hasPeeked/peeked). */
public final class LookaheadIterator implements Iterator {
    public final Iterator iterator;
    public boolean hasPeeked;
    public Object peeked;

    public LookaheadIterator(Iterator iterator) {
        this.iterator = iterator;
    }

    /** The next element, without taking it. */
    public Object peek() {
        if (!hasPeeked) {
            peeked = iterator.next();
            hasPeeked = true;
        }
        return peeked;
    }

    @Override
    public boolean hasNext() {
        return hasPeeked || iterator.hasNext();
    }

    /**
     * Without a remove override this throws UnsupportedOperationException; Guava's PeekingImpl
     * removes unless an element was peeked.
     */
    @Override
    public Object next() {
        if (!hasPeeked) {
            return iterator.next();
        }
        Object result = peeked;
        hasPeeked = false;
        peeked = null;
        return result;
    }
}
