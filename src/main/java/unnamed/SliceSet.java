/*
 * Presents one slice of a SliceTable's shared elements array as a read-only Set, without copying.
 * Offset -1 selects elements 0 up to offsets[0], searched with KEY_COMPARATOR; any other offset n
 * selects offsets[n] up to offsets[n + 1], searched with VALUE_COMPARATOR. For offsets {3, 5, 9}
 * and offset 1, the slice is elements 5 to 8, with size 4.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;

public final class SliceSet extends AbstractSet {
    final int offset;
    final SliceTable table;

    public SliceSet(SliceTable table, int offset) {
        this.table = table;
        this.offset = offset;
    }

    @Override
    public final boolean contains(Object key) {
        int start = this.start();
        int end = this.end();
        // binarySearch needs the slice sorted by the chosen comparator; otherwise contains() can
        // miss elements that are present.
        Comparator cmp = this.offset == -1 ? SliceTable.KEY_COMPARATOR : SliceTable.VALUE_COMPARATOR;
        return Arrays.binarySearch(this.table.elements, start, end, key, cmp) >= 0;
    }

    final int end() {
        return this.table.offsets[this.offset + 1];
    }

    @Override
    public final Iterator iterator() {
        return new SliceIterator(this);
    }

    @Override
    public final int size() {
        return this.end() - this.start();
    }

    final int start() {
        return this.offset == -1 ? 0 : this.table.offsets[this.offset];
    }

    final Object elementAt(int index) {
        return this.table.elements[this.start() + index];
    }
}
