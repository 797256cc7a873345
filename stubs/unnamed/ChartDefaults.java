// Stand-in for the aplos chart library's numeric scale defaults (outside library, not rebuilt here).
package unnamed;

/** Default settings of a numeric scale. */
public final class ChartDefaults {
    private ChartDefaults() {
    }

    /** The widest domain a numeric scale may show. */
    public static final Bounds LIMITS = new Bounds(-1.0e15, 1.0e15);

    /** Numeric scales widen their data extent to cover the first and last tick. */
    public static final boolean NICE_RANGE = true;
}
