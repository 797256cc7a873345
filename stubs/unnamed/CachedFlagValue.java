// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** A boolean flag. */
public final class CachedFlagValue extends FlagValue {
    public CachedFlagValue(String configPackage, String name, FlagStoreProvider provider, boolean defaultValue) {
        super(configPackage, name, provider, Boolean.valueOf(defaultValue));
    }

    @Override
    protected Object convert(Object stored) {
        return stored instanceof Boolean ? stored : Boolean.valueOf(String.valueOf(stored));
    }
}
