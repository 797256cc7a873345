// Stand-in for Guava's Range (outside library, not rebuilt here).
package unnamed;

/** An interval of comparable values between a lower and an upper RangeBound. */
public final class Range {
    /** The range of all values. */
    public static final Range ALL = new Range(RangeBound.BELOW_ALL, RangeBound.ABOVE_ALL);

    public final RangeBound lowerBound;
    public final RangeBound upperBound;

    public Range(RangeBound lowerBound, RangeBound upperBound) {
        if (lowerBound.compareBound(upperBound) > 0 || lowerBound == RangeBound.ABOVE_ALL
                || upperBound == RangeBound.BELOW_ALL) {
            throw new IllegalArgumentException("Invalid range: " + describe(lowerBound, upperBound));
        }
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /** True when the range holds no value, as [v..v). */
    public boolean isEmpty() {
        return lowerBound.equals(upperBound);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Range && lowerBound.equals(((Range) other).lowerBound)
                && upperBound.equals(((Range) other).upperBound);
    }

    @Override
    public int hashCode() {
        return lowerBound.hashCode() * 31 + upperBound.hashCode();
    }

    @Override
    public String toString() {
        return describe(lowerBound, upperBound);
    }

    private static String describe(RangeBound lower, RangeBound upper) {
        return lower.describeAsLower() + ".." + upper.describeAsUpper();
    }
}
