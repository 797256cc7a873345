// Stand-in for androidx.collection SimpleArrayMap (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.Objects;

/** A small map on two parallel lists, searched linearly; keeps insertion order. */
public class MenuItemMap {
    final ArrayList<Object> keys;
    final ArrayList<Object> values;

    public MenuItemMap() {
        this(0);
    }

    public MenuItemMap(int capacity) {
        keys = new ArrayList<>(capacity);
        values = new ArrayList<>(capacity);
    }

    /**
     * Unlike SimpleArrayMap, which binary-searches entries kept sorted by key hash code, so index
     * order there follows the hashes rather than the order keys were added.
     */
    int indexOfKey(Object key) {
        for (int i = 0; i < keys.size(); i++) {
            if (Objects.equals(keys.get(i), key)) {
                return i;
            }
        }
        return -1;
    }

    public Object get(Object key) {
        int i = indexOfKey(key);
        return i < 0 ? null : values.get(i);
    }

    public Object put(Object key, Object value) {
        int i = indexOfKey(key);
        if (i >= 0) {
            return values.set(i, value);
        }
        keys.add(key);
        values.add(value);
        return null;
    }

    public Object remove(Object key) {
        int i = indexOfKey(key);
        if (i < 0) {
            return null;
        }
        keys.remove(i);
        return values.remove(i);
    }

    public int size() {
        return keys.size();
    }

    public void clear() {
        keys.clear();
        values.clear();
    }
}
