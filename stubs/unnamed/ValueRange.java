// Stand-in for the aplos chart library's numeric range type (outside library, not rebuilt here).
package unnamed;

/**
 * A lower and an upper value of a chart point. Ranges read from lists use {@link #index} as their
 * cursor into the lists.
 */
public abstract class ValueRange {
    /** Position of the cursor of list-backed ranges. */
    public int index;

    protected ValueRange() {
    }

    public abstract Double getLower();

    public abstract Double getUpper();
}
