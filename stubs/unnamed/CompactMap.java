// Stand-in for androidx.collection ArrayMap (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractMap;
import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

/** A java.util.Map on the small array map. */
public class CompactMap extends AbstractMap implements Map {
    private final MenuItemMap storage;

    public CompactMap() {
        this(0);
    }

    public CompactMap(int capacity) {
        storage = new MenuItemMap(capacity);
    }

    @Override
    public Object get(Object key) {
        return storage.get(key);
    }

    @Override
    public boolean containsKey(Object key) {
        return storage.indexOfKey(key) >= 0;
    }

    @Override
    public Object put(Object key, Object value) {
        return storage.put(key, value);
    }

    @Override
    public Object remove(Object key) {
        return storage.remove(key);
    }

    @Override
    public int size() {
        return storage.size();
    }

    @Override
    public void clear() {
        storage.clear();
    }

    @Override
    public Set entrySet() {
        return new AbstractSet() {
            @Override
            public Iterator iterator() {
                return new Iterator() {
                    private int index;
                    private boolean removable;

                    @Override
                    public boolean hasNext() {
                        return index < storage.size();
                    }

                    @Override
                    public Object next() {
                        if (!hasNext()) {
                            throw new NoSuchElementException();
                        }
                        int i = index++;
                        removable = true;
                        return new SimpleEntry(storage.keys.get(i), storage.values.get(i)) {
                            @Override
                            public Object setValue(Object value) {
                                storage.values.set(i, value);
                                return super.setValue(value);
                            }
                        };
                    }

                    @Override
                    public void remove() {
                        if (!removable) {
                            throw new IllegalStateException();
                        }
                        removable = false;
                        index--;
                        storage.keys.remove(index);
                        storage.values.remove(index);
                    }
                };
            }

            @Override
            public int size() {
                return storage.size();
            }
        };
    }
}
