// Stand-in for kotlin.collections.EmptyList (outside library, not rebuilt here).
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.RandomAccess;

/** The shared empty read-only list that Kotlin's emptyList() returns. */
public final class EmptyItemList extends AbstractList implements RandomAccess, Serializable, EntryMarker {
    /**
     * Kotlin's EmptyList has a readResolve that returns the singleton. With none here,
     * deserializing gives a new instance rather than INSTANCE.
     */
    public static final EmptyItemList INSTANCE = new EmptyItemList();

    private EmptyItemList() {}

    @Override
    public Object get(int index) {
        throw new IndexOutOfBoundsException("Empty list doesn't contain element at index " + index + ".");
    }

    @Override
    public int size() {
        return 0;
    }
}
