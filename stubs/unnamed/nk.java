// Stand-in for androidx.arch.core SafeIterableMap iterator (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Iterates the observer entries as they were when the walk began, so entries may be removed from
 * the map during the walk.
 */
public final class nk implements Iterator {
    private final List<ni> entries;
    private int index;

    nk(List<ni> entries) {
        // A snapshot: entries removed mid-walk are still returned, whereas androidx's iterator
        // skips them.
        this.entries = new ArrayList<>(entries);
    }

    @Override
    public boolean hasNext() {
        return index < entries.size();
    }

    @Override
    public ni next() {
        return entries.get(index++);
    }
}
