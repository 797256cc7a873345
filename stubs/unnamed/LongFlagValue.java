// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** A long-valued flag. */
public final class LongFlagValue extends FlagValue {
    public LongFlagValue(String configPackage, String name, FlagStoreProvider provider, long defaultValue) {
        super(configPackage, name, provider, Long.valueOf(defaultValue));
    }

    @Override
    protected Object convert(Object stored) {
        return stored instanceof Number ? Long.valueOf(((Number) stored).longValue()) : Long.valueOf(String.valueOf(stored));
    }
}
