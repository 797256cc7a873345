// Stand-in for the aplos chart library's value range pair (outside library, not rebuilt here).
package unnamed;

/** A closed range from {@link #min} to {@link #max}; values are boxed numbers (Double or Float). */
public class Bounds {
    public final Object min;
    public final Object max;

    public Bounds(Object min, Object max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Bounds)) {
            return false;
        }
        Bounds other = (Bounds) o;
        return java.util.Objects.equals(min, other.min) && java.util.Objects.equals(max, other.max);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(min, max);
    }

    @Override
    public String toString() {
        return "[" + min + ", " + max + "]";
    }
}
