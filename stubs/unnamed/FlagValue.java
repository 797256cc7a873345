// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.Map;

/**
 * A flag of a config package. Reading it looks the name up in the package's current snapshot: a
 * flag with a stored value gives that value, one without gives its default.
 */
public abstract class FlagValue {
    public final String configPackage;
    public final String name;
    final FlagStoreProvider provider;
    public final Object defaultValue;

    protected FlagValue(String configPackage, String name, FlagStoreProvider provider, Object defaultValue) {
        this.configPackage = configPackage;
        this.name = name;
        this.provider = provider;
        this.defaultValue = defaultValue;
    }

    public final Object get() {
        FlagContext context = (FlagContext) FlagContext.instanceRef.get();
        if (context == null) {
            return defaultValue;
        }
        FlagSnapshot snapshot = provider.forContext(context).snapshot();
        Object stored = ((Map) snapshot.holder).get(name);
        return stored == null ? defaultValue : convert(stored);
    }

    /** Turns a stored value into the flag's type. */
    protected abstract Object convert(Object stored);
}
