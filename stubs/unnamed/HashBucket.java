// Stand-in for the hash index of a Kotlin/collection LRU linked map (outside library, not rebuilt here).
package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Hash index from key to list node of an LRU entry list, optionally filled from an existing map. */
public final class HashBucket extends HashMap {
    public HashBucket(Map initial) {
        if (initial != null) {
            putAll(initial);
        }
    }
}
