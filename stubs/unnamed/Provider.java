// Stand-in for javax.inject.Provider (outside library, not rebuilt here).
package unnamed;

/** Supplies instances of a binding. */
public interface Provider {
    Object get();
}
