// Stand-in for Guava's ImmutableRangeSet.Builder (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Collects ranges and builds a RangeCollection; overlapping ranges fail build. */
public final class RangeCollectionBuilder {
    private final List ranges = new ArrayList();

    public RangeCollectionBuilder() {
    }

    public RangeCollectionBuilder add(Range range) {
        Preconditions.checkArgument(!range.isEmpty(), "range must not be empty, but was %s", range);
        ranges.add(range);
        return this;
    }

    public RangeCollection build() {
        List sorted = new ArrayList(ranges);
        sorted.sort(RangeOrdering.INSTANCE);
        ImmutableListBuilder result = new ImmutableListBuilder(sorted.size());
        Range previous = null;
        for (Object element : sorted) {
            Range range = (Range) element;
            if (previous != null) {
                // Sorted by lower bound, so two ranges overlap when the next starts before the
                // previous one ends.
                Preconditions.checkArgument(range.lowerBound.compareBound(previous.upperBound) >= 0,
                        "Overlapping ranges not permitted but found %s overlapping %s", previous, range);
            }
            // Adjacent ranges such as [1..2) and [2..3) stay two entries here, while Guava's
            // builder joins connected ranges into one span.
            result.add(range);
            previous = range;
        }
        ImmutableList built = result.build();
        if (built.isEmpty()) {
            return RangeCollection.EMPTY;
        }
        if (built.size() == 1 && Range.ALL.equals(built.get(0))) {
            return RangeCollection.ALL;
        }
        return new RangeCollection(built);
    }
}
