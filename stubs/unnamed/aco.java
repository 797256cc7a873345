// Stand-in for androidx CreationExtras (outside library, not rebuilt here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Extra values handed to a view model factory. */
public final class aco {
    final Map<String, Object> values = new HashMap<>();

    public Object get(String key) {
        return values.get(key);
    }
}
