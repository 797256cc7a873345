// Stand-in for Guava's Bytes.asList view (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractList;
import java.util.RandomAccess;

/** Fixed-size list of Bytes over part of a byte array; set writes through to the array. */
public final class ByteArrayListView extends AbstractList implements RandomAccess {
    private final byte[] array;
    private final int start;
    private final int end;

    public ByteArrayListView(byte[] array, int start, int end) {
        this.array = array;
        this.start = start;
        this.end = end;
    }

    @Override
    public Object get(int index) {
        checkIndex(index);
        return array[start + index];
    }

    @Override
    public Object set(int index, Object element) {
        checkIndex(index);
        byte old = array[start + index];
        array[start + index] = (Byte) element;
        return old;
    }

    @Override
    public int size() {
        return end - start;
    }

    private void checkIndex(int index) {
        if (index < 0 || index >= size()) {
            throw new IndexOutOfBoundsException("index " + index + " out of size " + size());
        }
    }
}
