// Stand-in for dagger.internal.MapBuilder (outside library, not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Collects the entries of a multibound map in insertion order. */
public final class MapBuilder {
    public final Map map;

    public MapBuilder(int expectedSize, Object unused) {
        this.map = new LinkedHashMap(expectedSize * 4 / 3 + 1);
    }

    public MapBuilder put(Object key, Object value) {
        map.put(key, value);
        return this;
    }
}
