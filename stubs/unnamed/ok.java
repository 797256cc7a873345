// Stand-in for androidx.collection SparseArrayCompat's DELETED marker (outside library, not rebuilt here).
package unnamed;

/** Holds the marker of a removed slot in the sparse arrays. */
public final class ok {
    public static final Object a = new Object();

    private ok() {
    }
}
