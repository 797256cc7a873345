// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** Options of a flag load: whether to use the given list, cache, and read the input from preferences. */
public final class ComponentParams {
    public final boolean useList;
    public final boolean shouldCache;
    public final boolean readPreference;
    public final String key;

    public ComponentParams(boolean useList, boolean shouldCache, boolean readPreference, String key) {
        this.useList = useList;
        this.shouldCache = shouldCache;
        this.readPreference = readPreference;
        this.key = key;
    }
}
