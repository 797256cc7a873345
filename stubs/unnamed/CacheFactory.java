// Stand-in for the aplos chart library's bounded cache maker (outside library, not rebuilt here).
package unnamed;

import android.util.LruCache;

/** Makes bounded caches that load missing entries through a loader. */
public final class CacheFactory {
    private CacheFactory() {
    }

    /** Computes the value of a key that is not cached. */
    public interface Loader {
        Object load(Object key);
    }

    /**
     * Returns a cache of at most {@code maxSize} entries, least recently used dropped first, that
     * fills misses through {@code loader} (a {@link Loader}).
     */
    public static LruCache<Object, Object> create(int maxSize, Object loader) {
        final Loader source = (Loader) loader;
        return new LruCache<Object, Object>(maxSize) {
            @Override
            protected Object create(Object key) {
                return source.load(key);
            }
        };
    }
}
