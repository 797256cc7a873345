// Stand-in for dagger.internal.MapFactory (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Provider of a multibound map: each key with the instance of its provider. */
public final class MapBindingFactory implements Factory {
    public static final MapBindingFactory EMPTY = new MapBindingFactory(Collections.emptyMap());

    private final Map providers;

    public MapBindingFactory(Map providers) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap(providers));
    }

    @Override
    public Object get() {
        Map values = new LinkedHashMap();
        for (Object entry : providers.entrySet()) {
            Map.Entry e = (Map.Entry) entry;
            values.put(e.getKey(), ((Provider) e.getValue()).get());
        }
        return Collections.unmodifiableMap(values);
    }
}
