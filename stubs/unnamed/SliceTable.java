// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Comparator;

/** Compact sorted table: the elements of all slices in one array and the start offset of each slice. */
public final class SliceTable {
    /** Orders keys by their natural order. */
    public static final Comparator KEY_COMPARATOR = (a, b) -> ((Comparable) a).compareTo(b);
    /** Orders the values of a value slice by their natural order, absent values first. */
    public static final Comparator VALUE_COMPARATOR = Comparator.nullsFirst(KEY_COMPARATOR);

    public final Object[] elements;
    public final int[] offsets;

    public SliceTable(Object[] elements, int[] offsets) {
        this.elements = elements;
        this.offsets = offsets;
    }
}
