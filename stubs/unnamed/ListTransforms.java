// Stand-in for Guava's Lists.transform (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractList;
import java.util.List;
import java.util.RandomAccess;

/** Lazy list views that apply a function to each element of another list on read. */
public final class ListTransforms {
    private ListTransforms() {
    }

    /** A view of the list with the function applied to each element whenever it is read. */
    public static List transform(List from, Callback2 function) {
        if (from instanceof RandomAccess) {
            return new RandomAccessView(from, function);
        }
        // Both views read by index here, while Guava's view of a list without random access walks
        // the source with an iterator.
        return new View(from, function);
    }

    private static class View extends AbstractList {
        final List from;
        final Callback2 function;

        View(List from, Callback2 function) {
            this.from = from;
            this.function = function;
        }

        @Override
        public Object get(int index) {
            return function.apply(from.get(index));
        }

        @Override
        public int size() {
            return from.size();
        }

        @Override
        public Object remove(int index) {
            return function.apply(from.remove(index));
        }

        @Override
        protected void removeRange(int fromIndex, int toIndex) {
            from.subList(fromIndex, toIndex).clear();
        }
    }

    private static final class RandomAccessView extends View implements RandomAccess {
        RandomAccessView(List from, Callback2 function) {
            super(from, function);
        }
    }
}
