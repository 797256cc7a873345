// Stand-in for Guava's RegularImmutableList (outside library, not rebuilt here).
package unnamed;

/** The array-backed ImmutableList; EMPTY is the shared empty list. */
public final class RegularImmutableList<E> extends ImmutableList<E> {
    public static final RegularImmutableList EMPTY = new RegularImmutableList(new Object[0], 0);

    private final Object[] array;
    /** Number of elements. */
    public final int size;

    RegularImmutableList(Object[] array, int size) {
        this.array = array;
        this.size = size;
    }

    @Override
    public E get(int index) {
        if (index < 0 || index >= size) {
            // One message for a negative index too, unlike Guava, which says the index must not be
            // negative.
            throw new IndexOutOfBoundsException("index (" + index + ") must be less than size (" + size + ")");
        }
        return (E) array[index];
    }

    @Override
    public int size() {
        return size;
    }
}
