// Stand-in for the aplos chart library's per-series key map (outside library, not rebuilt here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** A series' values (attributes or accessors) stored by their key. */
public final class KeyedMap {
    public final Map value = new HashMap();

    /** Returns the accessor stored under the key, or null. */
    public ValueAccessor lookup(Object key) {
        return (ValueAccessor) value.get(key);
    }
}
