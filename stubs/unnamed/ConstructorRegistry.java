// Stand-in for Gson's ConstructorConstructor (outside library, not rebuilt here).
package unnamed;

import java.util.List;
import java.util.Map;

/** The codec's registered instance creators and reflection access filters. */
public final class ConstructorRegistry {
    final Map instanceCreators;
    final List reflectionFilters;

    public ConstructorRegistry(Map instanceCreators, List reflectionFilters) {
        this.instanceCreators = instanceCreators;
        this.reflectionFilters = reflectionFilters;
    }
}
