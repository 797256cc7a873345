// Stand-in for Guava's Cut, the bound of a Range (outside library, not rebuilt here).
package unnamed;

/**
 * One end of a Range: below all values, just below or just above an endpoint, or above all
 * values. Bounds are ordered along the value line.
 */
public final class RangeBound {
    static final RangeBound BELOW_ALL = new RangeBound(0, null);
    static final RangeBound ABOVE_ALL = new RangeBound(3, null);

    /** 0 below all values, 1 just below the endpoint, 2 just above it, 3 above all values. */
    private final int position;
    private final Comparable endpoint;

    private RangeBound(int position, Comparable endpoint) {
        this.position = position;
        this.endpoint = endpoint;
    }

    /** The bound just below the value (a closed lower or open upper end). */
    public static RangeBound belowValue(Comparable endpoint) {
        return new RangeBound(1, Preconditions.checkNotNull(endpoint));
    }

    /** The bound just above the value (an open lower or closed upper end). */
    public static RangeBound aboveValue(Comparable endpoint) {
        return new RangeBound(2, Preconditions.checkNotNull(endpoint));
    }

    /** Negative, zero or positive as this bound lies before, on or after the other. */
    public int compareBound(RangeBound other) {
        if (position == 0 || other.position == 3) {
            return position == other.position ? 0 : -1;
        }
        if (position == 3 || other.position == 0) {
            return position == other.position ? 0 : 1;
        }
        int result = endpoint.compareTo(other.endpoint);
        return result != 0 ? result : Integer.compare(position, other.position);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof RangeBound && compareBound((RangeBound) other) == 0;
    }

    @Override
    public int hashCode() {
        return position * 31 + (endpoint == null ? 0 : endpoint.hashCode());
    }

    String describeAsLower() {
        switch (position) {
            case 0:
                return "(-\u221e";
            case 1:
                return "[" + endpoint;
            case 2:
                return "(" + endpoint;
            // Position 3 as a lower end, like position 0 as an upper end, gives text here, while
            // Guava's Cut throws AssertionError for both.
            default:
                return "(+\u221e";
        }
    }

    String describeAsUpper() {
        switch (position) {
            case 0:
                return "-\u221e)";
            case 1:
                return endpoint + ")";
            case 2:
                return endpoint + "]";
            default:
                return "+\u221e)";
        }
    }
}
