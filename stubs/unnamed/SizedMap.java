// Stand-in for androidx.collection ArrayMap made with a capacity (outside library, not rebuilt here).
package unnamed;

/** An array map presized for the given number of entries. */
public final class SizedMap extends CompactMap {
    public SizedMap(int capacity) {
        super(capacity);
    }
}
