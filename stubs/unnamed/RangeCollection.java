// Stand-in for Guava's ImmutableRangeSet (outside library, not rebuilt here).
package unnamed;

/** A set of disconnected ranges in ascending order that cannot be changed. */
public final class RangeCollection {
    public static final RangeCollection EMPTY = new RangeCollection(ImmutableList.of());
    public static final RangeCollection ALL = new RangeCollection(ImmutableList.of(Range.ALL));

    /** The ranges, sorted by RangeOrdering, none overlapping. */
    public final ImmutableList ranges;

    public RangeCollection(ImmutableList ranges) {
        this.ranges = ranges;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RangeCollection && ranges.equals(((RangeCollection) other).ranges);
    }

    @Override
    public int hashCode() {
        return ranges.hashCode();
    }

    @Override
    public String toString() {
        return ranges.toString();
    }
}
