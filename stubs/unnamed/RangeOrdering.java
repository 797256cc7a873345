// Stand-in for Guava's Range.RANGE_LEX_ORDERING (outside library, not rebuilt here).
package unnamed;

import java.util.Comparator;

/** Orders ranges by lower bound, then by upper bound. */
public final class RangeOrdering implements Comparator {
    public static final RangeOrdering INSTANCE = new RangeOrdering();

    private RangeOrdering() {
    }

    @Override
    public int compare(Object first, Object second) {
        Range left = (Range) first;
        Range right = (Range) second;
        int result = left.lowerBound.compareBound(right.lowerBound);
        return result != 0 ? result : left.upperBound.compareBound(right.upperBound);
    }
}
