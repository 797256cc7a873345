// Stand-in for Guava's RegularImmutableBiMap (outside library, not rebuilt here).
package unnamed;

import java.util.LinkedHashMap;

/** An immutable bimap built from alternating keys and values; map holds the inverse. */
public final class ArrayBackedMap extends DeviceModelList {
    /** The inverse: from each value back to its key. */
    public final DeviceModelList map;

    public ArrayBackedMap(Object[] alternatingKeysAndValues, int size) {
        super(forward(alternatingKeysAndValues, size));
        LinkedHashMap inverse = new LinkedHashMap();
        for (int i = 0; i < size; i++) {
            Object value = alternatingKeysAndValues[2 * i + 1];
            if (inverse.put(value, alternatingKeysAndValues[2 * i]) != null) {
                throw new IllegalArgumentException("Multiple entries with same value: " + value);
            }
        }
        this.map = new DeviceModelList(inverse);
    }

    /** The values, as a set (a bimap's values are unique): the keys of the inverse. */
    @Override
    public ComponentSet keys() {
        return map.keySet();
    }

    private static LinkedHashMap forward(Object[] alternatingKeysAndValues, int size) {
        LinkedHashMap entries = new LinkedHashMap();
        for (int i = 0; i < size; i++) {
            Object key = alternatingKeysAndValues[2 * i];
            Object value = alternatingKeysAndValues[2 * i + 1];
            if (key == null || value == null) {
                throw new NullPointerException("null key or value in ImmutableBiMap");
            }
            if (entries.put(key, value) != null) {
                throw new IllegalArgumentException("Multiple entries with same key: " + key);
            }
        }
        return entries;
    }
}
