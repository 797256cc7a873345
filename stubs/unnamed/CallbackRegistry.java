// Stand-in for Guava's ArrayListMultimap (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** A changeable multimap: each key holds a list of values, added with register. */
public final class CallbackRegistry {
    /** The backing map of each key to its value list; keys with no values are not kept. */
    public final Map callbacks = new HashMap();

    public CallbackRegistry() {
    }

    /** Adds the value under the key; always true, as duplicates are kept. */
    public boolean register(Object key, Object value) {
        Collection values = (Collection) callbacks.get(key);
        if (values == null) {
            values = new ArrayList(3);
            callbacks.put(key, values);
        }
        return values.add(value);
    }

    /** Each key with a read-only view of its values. */
    public Map listeners() {
        // The map is a snapshot of the keys with read-only value lists, unlike Guava's asMap, a
        // live view that allows removal.
        Map view = new HashMap();
        for (Object entry : callbacks.entrySet()) {
            view.put(((Map.Entry) entry).getKey(),
                    Collections.unmodifiableCollection((Collection) ((Map.Entry) entry).getValue()));
        }
        return Collections.unmodifiableMap(view);
    }
}
