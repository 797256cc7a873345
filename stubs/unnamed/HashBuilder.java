// Stand-in for the Play services sign-in HashAccumulator (outside library, not rebuilt here).
package unnamed;

/**
 * Accumulates a hash code from a sequence of objects; null adds 0.
 */
public final class HashBuilder {
    public int hash = 1;

    public HashBuilder add(Object value) {
        this.hash = 31 * this.hash + (value == null ? 0 : value.hashCode());
        return this;
    }
}
