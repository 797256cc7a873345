// Stand-in for Guava's ImmutableList (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;
import java.util.RandomAccess;
import java.util.Spliterator;
import java.util.function.Predicate;
import java.util.function.UnaryOperator;

/**
 * A list that cannot be changed and holds no nulls; every mutator throws
 * UnsupportedOperationException. p and n are of and copyOf under the names some callers use.
 */
public abstract class ImmutableList<E> extends AbstractList<E> implements IdCollection<E>, RandomAccess {
    /** The spliterator characteristics of these lists; some callers only read it. */
    public static final int d = Spliterator.IMMUTABLE | Spliterator.NONNULL | Spliterator.ORDERED;

    ImmutableList() {
    }

    public static <E> ImmutableList<E> of() {
        return (ImmutableList<E>) RegularImmutableList.EMPTY;
    }

    public static <E> ImmutableList<E> of(E element) {
        return fromArray(new Object[] {element});
    }

    @SafeVarargs
    public static <E> ImmutableList<E> of(E... elements) {
        return fromArray(elements.clone());
    }

    /** Same as of. */
    public static <E> ImmutableList<E> p(E element) {
        return of(element);
    }

    /** Same as of. */
    @SafeVarargs
    public static <E> ImmutableList<E> p(E... elements) {
        return of(elements);
    }

    /** The list itself when it already is one, else a list of the collection's elements. */
    public static <E> ImmutableList<E> copyOf(Collection<? extends E> elements) {
        if (elements instanceof ImmutableList) {
            return (ImmutableList<E>) elements;
        }
        return fromArray(elements.toArray());
    }

    public static <E> ImmutableList<E> copyOf(Iterable<? extends E> elements) {
        if (elements instanceof Collection) {
            return copyOf((Collection<? extends E>) elements);
        }
        ImmutableListBuilder builder = new ImmutableListBuilder();
        for (E element : elements) {
            builder.add(element);
        }
        return builder.build();
    }

    public static <E> ImmutableList<E> copyOf(E[] elements) {
        return fromArray(elements.clone());
    }

    /** Same as copyOf. */
    public static <E> ImmutableList<E> n(Collection<? extends E> elements) {
        return copyOf(elements);
    }

    /** A list over the given array, which the caller no longer changes. */
    public static <E> ImmutableList<E> asImmutableList(Object[] elements) {
        // Guava does no null check here; this stub goes through fromArray, so a null element
        // throws NullPointerException.
        return fromArray(elements);
    }

    public static ImmutableListBuilder builder() {
        return new ImmutableListBuilder();
    }

    public static ImmutableListBuilder builderWithExpectedSize(int expectedSize) {
        return new ImmutableListBuilder(expectedSize);
    }

    static <E> ImmutableList<E> fromArray(Object[] elements) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements.length == 0 ? of() : new RegularImmutableList<>(elements, elements.length);
    }

    /** The elements in reverse order. */
    public ImmutableList<E> reverse() {
        Object[] reversed = toArray();
        for (int i = 0, j = reversed.length - 1; i < j; i++, j--) {
            Object swap = reversed[i];
            reversed[i] = reversed[j];
            reversed[j] = swap;
        }
        return fromArray(reversed);
    }

    @Override
    public final boolean add(E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void add(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean addAll(int index, Collection<? extends E> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final E set(int index, E element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final E remove(int index) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(Collection<?> elements) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean removeIf(Predicate<? super E> filter) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void replaceAll(UnaryOperator<E> operator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void sort(Comparator<? super E> comparator) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        throw new UnsupportedOperationException();
    }

    @Override
    protected final void removeRange(int fromIndex, int toIndex) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Iterator<E> iterator() {
        return listIterator();
    }

    @Override
    public String toString() {
        return Arrays.toString(toArray());
    }
}
