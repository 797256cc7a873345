// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Holder of the per-(account, process) snapshot cache used when loading flags. */
public final class FastPairDeviceId {
    public final Object store;

    public FastPairDeviceId(Object store) {
        this.store = store;
    }
}
