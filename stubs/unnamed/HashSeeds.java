// Stand-in for Guava's Hashing seed constant (outside library, not rebuilt here).
package unnamed;

/** Per-process seed for hash functions that need not be stable across runs. */
public final class HashSeeds {
    public static final int DEFAULT = (int) System.currentTimeMillis();

    private HashSeeds() {
    }
}
