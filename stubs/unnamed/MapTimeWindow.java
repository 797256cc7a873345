// Stand-in for Guava's LocalCache.LocalManualCache (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/** The TimeWindow backed by a concurrent map whose entries expire a set time after each write. */
public final class MapTimeWindow extends TimeWindow {
    /** The live entries; expired ones are no longer seen and are removed when met. */
    public final ConcurrentMap entries;

    MapTimeWindow(long expireAfterWriteNanos, TimeSource timeSource) {
        this.entries = new ExpiringMap(expireAfterWriteNanos, timeSource);
    }

    @Override
    public long size() {
        return entries.size();
    }

    /** Value with the time it was written. */
    private static final class Written {
        final Object value;
        final long writeTime;

        Written(Object value, long writeTime) {
            this.value = value;
            this.writeTime = writeTime;
        }
    }

    private static final class ExpiringMap extends AbstractMap implements ConcurrentMap {
        private final ConcurrentHashMap<Object, Written> map = new ConcurrentHashMap<>();
        private final long expireAfterWriteNanos;
        private final TimeSource timeSource;

        ExpiringMap(long expireAfterWriteNanos, TimeSource timeSource) {
            this.expireAfterWriteNanos = expireAfterWriteNanos;
            this.timeSource = timeSource;
        }

        private boolean expired(Written written, long now) {
            return now - written.writeTime >= expireAfterWriteNanos;
        }

        private void dropExpired() {
            long now = timeSource.read();
            map.entrySet().removeIf(entry -> expired(entry.getValue(), now));
        }

        @Override
        public Object get(Object key) {
            Written written = map.get(key);
            if (written == null) {
                return null;
            }
            if (expired(written, timeSource.read())) {
                map.remove(key, written);
                return null;
            }
            return written.value;
        }

        @Override
        public boolean containsKey(Object key) {
            return get(key) != null;
        }

        @Override
        public Object put(Object key, Object value) {
            if (value == null) {
                throw new NullPointerException();
            }
            Written old = map.put(key, new Written(value, timeSource.read()));
            return old == null || expired(old, timeSource.read()) ? null : old.value;
        }

        @Override
        public Object remove(Object key) {
            Written old = map.remove(key);
            return old == null || expired(old, timeSource.read()) ? null : old.value;
        }

        @Override
        public Object putIfAbsent(Object key, Object value) {
            // A null value is stored here without complaint, while Guava's cache map throws
            // NullPointerException for it, as put above does.
            Object current = get(key);
            if (current != null) {
                return current;
            }
            Written old = map.putIfAbsent(key, new Written(value, timeSource.read()));
            return old == null ? null : old.value;
        }

        @Override
        public boolean remove(Object key, Object value) {
            Written written = map.get(key);
            return written != null && written.value.equals(value) && map.remove(key, written);
        }

        @Override
        public boolean replace(Object key, Object oldValue, Object newValue) {
            Written written = map.get(key);
            return written != null && written.value.equals(oldValue)
                    && map.replace(key, written, new Written(newValue, timeSource.read()));
        }

        @Override
        public Object replace(Object key, Object value) {
            // Likewise a null value is accepted here, unlike Guava's cache map, which rejects it
            // with NullPointerException.
            Object current = get(key);
            if (current == null) {
                return null;
            }
            map.put(key, new Written(value, timeSource.read()));
            return current;
        }

        @Override
        public int size() {
            dropExpired();
            return map.size();
        }

        @Override
        public void clear() {
            map.clear();
        }

        @Override
        public Set entrySet() {
            dropExpired();
            return new AbstractSet() {
                @Override
                public Iterator iterator() {
                    Iterator<Map.Entry<Object, Written>> inner = map.entrySet().iterator();
                    return new Iterator() {
                        private Object lastKey;

                        @Override
                        public boolean hasNext() {
                            return inner.hasNext();
                        }

                        @Override
                        public Object next() {
                            Map.Entry<Object, Written> entry = inner.next();
                            lastKey = entry.getKey();
                            return new SimpleImmutableEntry(entry.getKey(), entry.getValue().value);
                        }

                        @Override
                        public void remove() {
                            map.remove(lastKey);
                        }
                    };
                }

                @Override
                public int size() {
                    return map.size();
                }
            };
        }
    }
}
