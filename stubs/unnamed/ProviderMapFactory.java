// Stand-in for dagger.internal.MapProviderFactory (outside library, not rebuilt here).
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Provider of a multibound map whose values are the providers themselves (Map of key to Provider). */
public final class ProviderMapFactory implements Factory {
    private final Map providers;

    public ProviderMapFactory(Map providers) {
        this.providers = Collections.unmodifiableMap(new LinkedHashMap(providers));
    }

    @Override
    public Object get() {
        return providers;
    }
}
