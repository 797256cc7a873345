// Stand-in for androidx.collection SparseArrayCompat (outside library, not rebuilt here).
package unnamed;

import java.util.Arrays;

/** Int-keyed map on sorted parallel arrays: b keys, c values, d size. */
public class oj implements Cloneable {
    public int[] b = new int[10];
    public Object[] c = new Object[10];
    public int d;

    public Object get(int key) {
        int i = ol.a(b, d, key);
        return i < 0 || c[i] == ok.a ? null : c[i];
    }

    public void put(int key, Object value) {
        int i = ol.a(b, d, key);
        if (i >= 0) {
            c[i] = value;
            return;
        }
        // Unlike SparseArrayCompat, this stub never reuses a deleted slot or compacts before
        // growing, so d counts removed keys too.
        i = ~i;
        if (d == b.length) {
            b = Arrays.copyOf(b, d * 2 + 1);
            c = Arrays.copyOf(c, d * 2 + 1);
        }
        System.arraycopy(b, i, b, i + 1, d - i);
        System.arraycopy(c, i, c, i + 1, d - i);
        b[i] = key;
        c[i] = value;
        d++;
    }

    public void remove(int key) {
        int i = ol.a(b, d, key);
        if (i >= 0) {
            c[i] = ok.a;
        }
    }

    @Override
    public oj clone() {
        try {
            oj copy = (oj) super.clone();
            copy.b = b.clone();
            copy.c = c.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
