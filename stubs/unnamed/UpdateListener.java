// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Told that the flags of a store changed. */
public interface UpdateListener {
    void notifyUpdate();
}
