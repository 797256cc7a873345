// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Flag storage backings, each with its bit in a registration mask. */
public enum BackingType {
    FILE(0),
    PREFS(1);

    public final int bit;

    BackingType(int bit) {
        this.bit = bit;
    }
}
