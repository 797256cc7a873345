// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** Process-wide flag-store registry: the store holders by name and the registered stores. */
public final class ConfigKey {
    /** Holder of each created store, by store name. */
    public final ConcurrentMap cache = new ConcurrentHashMap();
    /** The flag context of each registered store, by store name. */
    public final ConcurrentMap map = new ConcurrentHashMap();

    public ConfigKey() {}

    public void register(FlagContext flagContext, FlagOptions flagOptions) {
        map.put(flagOptions.resolveName(flagContext.context), flagContext);
    }
}
