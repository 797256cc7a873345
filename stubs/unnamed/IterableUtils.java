// Stand-in for Guava's Iterables (outside library, not rebuilt here).
package unnamed;

import java.util.Iterator;

/** Helpers on iterables. */
public final class IterableUtils {
    private IterableUtils() {
    }

    /** The one element; NoSuchElementException when empty, IllegalArgumentException when more. */
    public static Object getOnlyElement(Iterable iterable) {
        Iterator iterator = iterable.iterator();
        Object first = iterator.next();
        if (!iterator.hasNext()) {
            return first;
        }
        StringBuilder message = new StringBuilder("expected one element but was: <").append(first);
        for (int i = 0; i < 4 && iterator.hasNext(); i++) {
            message.append(", ").append(iterator.next());
        }
        if (iterator.hasNext()) {
            message.append(", ...");
        }
        throw new IllegalArgumentException(message.append('>').toString());
    }
}
