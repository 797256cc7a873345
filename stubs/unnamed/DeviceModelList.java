// Stand-in for Guava's ImmutableMap (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractMap;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

/**
 * A map that cannot be changed and holds no null keys or values, keeping entries in the order
 * they were put; every mutator throws UnsupportedOperationException.
 */
public class DeviceModelList extends AbstractMap {
    static final DeviceModelList EMPTY = new DeviceModelList(new LinkedHashMap());

    private final Map entries;

    DeviceModelList(LinkedHashMap entries) {
        this.entries = Collections.unmodifiableMap(entries);
    }

    /** The map itself when it already is one, else a map of the given entries. */
    public static DeviceModelList copyOf(Map map) {
        if (map instanceof DeviceModelList) {
            return (DeviceModelList) map;
        }
        DeviceModelListBuilder builder = new DeviceModelListBuilder();
        for (Object entry : map.entrySet()) {
            builder.put(((Map.Entry) entry).getKey(), ((Map.Entry) entry).getValue());
        }
        return builder.build();
    }

    @Override
    public ComponentSet entrySet() {
        // A new copy is made on every call, whereas Guava's ImmutableMap builds its entry set once
        // and keeps it.
        return ComponentSet.copyOf(entries.entrySet());
    }

    @Override
    public ComponentSet keySet() {
        return ComponentSet.copyOf(entries.keySet());
    }

    /** Same as keySet; a bimap gives its values. */
    public ComponentSet keys() {
        return keySet();
    }

    @Override
    public Object get(Object key) {
        return key == null ? null : entries.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return key != null && entries.containsKey(key);
    }

    @Override
    public int size() {
        return entries.size();
    }

    @Override
    public final Object put(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object remove(Object key) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void putAll(Map map) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object putIfAbsent(Object key, Object value) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object merge(Object key, Object value, BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object compute(Object key, BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object computeIfAbsent(Object key, Function function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final Object computeIfPresent(Object key, BiFunction function) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void replaceAll(BiFunction function) {
        throw new UnsupportedOperationException();
    }
}
