/*
 * Immutable pair of float bounds; the constructor does not check that lower is at most upper.
 */
package unnamed;

/** An inclusive range of floats, such as the expected share of rounds that show the half sheet. */
public final class FloatRange {
    public final float lower;
    public final float upper;

    public FloatRange(float lower, float upper) {
        this.lower = lower;
        this.upper = upper;
    }
}
