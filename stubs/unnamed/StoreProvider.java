// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Provides the flag store of a flag context. */
public final class StoreProvider {
    public final FlagStore store;

    public StoreProvider(FlagStore store) {
        this.store = store;
    }
}
