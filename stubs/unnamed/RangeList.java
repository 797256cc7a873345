// Stand-in for the aplos chart library's list of a series' ranges (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractList;
import java.util.Iterator;
import java.util.ListIterator;

/** The ranges of a series, all read through one shared cursor range that is moved to the index asked for. */
public final class RangeList extends AbstractList<ValueRange> {
    final ValueRange cursor;
    final int size;

    public RangeList(ValueRange cursor, int size) {
        this.cursor = cursor;
        this.size = size;
    }

    @Override
    public ValueRange get(int index) {
        if (index < 0 || index >= size) {
            throw new IndexOutOfBoundsException(String.valueOf(index));
        }
        cursor.index = index;
        return cursor;
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public Iterator<ValueRange> iterator() {
        return listIterator(0);
    }

    @Override
    public ListIterator<ValueRange> listIterator(int index) {
        cursor.index = index - 1;
        return new RangeListIterator(this, cursor);
    }
}
