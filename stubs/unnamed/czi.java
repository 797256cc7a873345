// Stand-in for an R8-merged bag of Guava and Kotlin stdlib statics (outside libraries, not rebuilt here).
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * x = Sets.difference, r = Futures.immediateFailedFuture, M = Objects.equal, j = Ascii.toUpperCase,
 * ai = Kotlin's collectionSizeOrDefault(10), aJ = Kotlin's createFailure.
 */
public final class czi {
    private czi() {
    }

    /** Live view of the elements of first that are not in second. */
    public static Set x(Set first, Set second) {
        return new AbstractSet() {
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
                            if (!second.contains(candidate)) {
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
                    if (!second.contains(element)) {
                        size++;
                    }
                }
                return size;
            }

            @Override
            public boolean contains(Object element) {
                return first.contains(element) && !second.contains(element);
            }
        };
    }

    /** A future failed with the throwable. */
    public static ListenableFuture r(Throwable throwable) {
        return new FailedFuture(throwable);
    }

    /** Null-safe equals. */
    public static boolean M(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }

    /** The string with ASCII lower-case letters turned to upper case; other chars unchanged. */
    public static String j(String string) {
        char[] chars = string.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= 'a' && chars[i] <= 'z') {
                chars[i] = (char) (chars[i] - ('a' - 'A'));
            }
        }
        return new String(chars);
    }

    /** The size of a collection, else 10, as a capacity hint. */
    public static int ai(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    /** The failed result holding the throwable. */
    public static Object aJ(Throwable throwable) {
        return new fdt(throwable);
    }
}
