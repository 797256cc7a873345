// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** A flag whose stored value is converted by a mapper (string, bytes or a parsed message). */
public final class KeyedFlagValue extends FlagValue {
    private final FlagKeyMapper mapper;

    public KeyedFlagValue(String configPackage, String name, FlagStoreProvider provider, FlagKeyMapper mapper, String defaultValue) {
        super(configPackage, name, provider, defaultValue);
        this.mapper = mapper;
    }

    @Override
    protected Object convert(Object stored) {
        return mapper == null ? stored : mapper.convert(stored);
    }
}
