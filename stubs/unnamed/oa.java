// Stand-in for androidx.collection LongSparseArray (outside library, not rebuilt here).
package unnamed;

import java.util.Arrays;

/** Long-keyed map on sorted parallel arrays. */
public class oa implements Cloneable {
    private long[] keys = new long[10];
    private Object[] values = new Object[10];
    private int size;

    public Object get(long key, Object fallback) {
        int i = ol.a(keys, size, key);
        return i < 0 || values[i] == ok.a ? fallback : values[i];
    }

    /** Puts the value under the key. */
    public void g(long key, Object value) {
        int i = ol.a(keys, size, key);
        if (i >= 0) {
            values[i] = value;
            return;
        }
        // Unlike LongSparseArray.put, this stub neither reuses a removed slot at the insertion
        // point nor compacts removed slots before growing.
        i = ~i;
        if (size == keys.length) {
            keys = Arrays.copyOf(keys, size * 2 + 1);
            values = Arrays.copyOf(values, size * 2 + 1);
        }
        System.arraycopy(keys, i, keys, i + 1, size - i);
        System.arraycopy(values, i, values, i + 1, size - i);
        keys[i] = key;
        values[i] = value;
        size++;
    }

    @Override
    public oa clone() {
        try {
            oa copy = (oa) super.clone();
            copy.keys = keys.clone();
            copy.values = values.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
