// Stand-in for Kotlin stdlib collection statics merged by R8 with Guava Futures/Sets helpers and ZXing's mask rules (outside library, not rebuilt here).
package unnamed;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Kotlin collection helpers (listOf, joinToString, getOrNull, first, toList ...), Result's
 * throwOnFailure, Guava's scheduling/timeout futures and Sets.difference, the QR mask penalty
 * checks, and small address/model-id formatters.
 */
public final class CollectionUtils {
    private CollectionUtils() {}

    // Kotlin collections.

    public static List listOf(Object... elements) {
        // Copies the array into a read-only list, and one element gives a singleton; Kotlin's
        // vararg listOf wraps the array itself with Arrays.asList.
        return elements.length == 1 ? Collections.singletonList(elements[0])
                : Collections.unmodifiableList(Arrays.asList(elements.clone()));
    }

    /** setOf(element). */
    public static Set singleton(Object element) {
        return Collections.singleton(element);
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }

    /** The size of a collection, or 10 for other iterables (a capacity hint). */
    public static int collectionSizeOrDefault(Iterable iterable) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : 10;
    }

    public static int sizeOrDefault(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }

    public static int sizeOf(Iterable iterable) {
        return collectionSizeOrDefault(iterable);
    }

    /** The capacity of a hash map that holds expectedSize entries without rehashing. */
    public static int mapCapacity(int expectedSize) {
        if (expectedSize < 0) {
            return expectedSize;
        }
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }

    /** Puts each pair (first to second) into the map. */
    public static void putAll(Map map, KeyValue[] pairs) {
        for (KeyValue pair : pairs) {
            map.put(pair.first, pair.second);
        }
    }

    public static Object getOrNull(List list, int index) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    public static Object first(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(0);
        }
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        return iterator.next();
    }

    public static Object firstElement(Iterable iterable) {
        return first(iterable);
    }

    public static Object lastElement(Iterable iterable) {
        if (iterable instanceof List) {
            List list = (List) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            return list.get(list.size() - 1);
        }
        Iterator iterator = iterable.iterator();
        if (!iterator.hasNext()) {
            throw new NoSuchElementException("Collection is empty.");
        }
        Object last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }

    /** A read-only list of the elements. */
    public static List toList(Iterable iterable) {
        // Always read-only here, while Kotlin's toList returns a plain ArrayList for two or more
        // elements.
        return Collections.unmodifiableList(toMutableList(iterable));
    }

    public static List toMutableList(Iterable iterable) {
        List list = new ArrayList(collectionSizeOrDefault(iterable));
        for (Object element : iterable) {
            list.add(element);
        }
        return list;
    }

    /** The elements that the predicate accepts, in order. */
    public static List filter(Iterable iterable, DeviceQuery predicate) {
        List list = new ArrayList();
        for (Object element : iterable) {
            if (predicate.matches(element)) {
                list.add(element);
            }
        }
        return list;
    }

    /** The elements in comparator order (stable). */
    public static List sortedBy(Iterable iterable, java.util.Comparator comparator) {
        List list = toMutableList(iterable);
        list.sort(comparator);
        return list;
    }

    public static String joinToString(Iterable iterable, Function1 transform) {
        return join(iterable, ", ", "", "", transform);
    }

    public static String joinToString(byte[] bytes, Function1 transform) {
        List list = new ArrayList(bytes.length);
        for (byte b : bytes) {
            list.add(b);
        }
        return join(list, ", ", "", "", transform);
    }

    /** joinToString(separator, prefix, transform) with the arguments left null taking their defaults. */
    public static String joinToString(Iterable iterable, CharSequence separator, CharSequence prefix,
            Function1 transform, int defaultsMask) {
        // The mask is ignored and a null argument takes its default, where Kotlin's $default
        // methods choose each default by its mask bit.
        return join(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix, "", transform);
    }

    /** joinToString with the arguments left null taking their defaults (", ", "", ""). */
    public static String joinToStringWithDefaults(Iterable iterable, CharSequence separator, CharSequence prefix,
            CharSequence postfix, int defaultsMask) {
        // Here too the mask is ignored and nulls pick the defaults; the element transform is
        // always null.
        return join(iterable, separator == null ? ", " : separator, prefix == null ? "" : prefix,
                postfix == null ? "" : postfix, null);
    }

    private static String join(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform) {
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object element : iterable) {
            if (++count > 1) {
                builder.append(separator);
            }
            builder.append(transform == null ? String.valueOf(element) : String.valueOf(transform.invoke(element)));
        }
        return builder.append(postfix).toString();
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean isEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean mapsEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    /** Fails with NullPointerException naming the first null element. */
    public static Object[] requireNonNullElements(Object[] elements) {
        for (int i = 0; i < elements.length; i++) {
            if (elements[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return elements;
    }

    /** The end check of copyOfRange: toIndex may not pass the array size. */
    public static void checkRangeEnd(int toIndex, int size) {
        if (toIndex > size) {
            throw new IndexOutOfBoundsException("toIndex (" + toIndex + ") is greater than size (" + size + ").");
        }
    }

    /** Result.throwOnFailure: rethrows the exception of a failed result. */
    public static void throwOnFailure(Object result) {
        if (result instanceof fdt) {
            CollectionUtils.<RuntimeException>sneakyThrow(((fdt) result).exception);
        }
    }

    private static <T extends Throwable> void sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    // Guava Sets and Futures.

    /** The elements of first that are not in second, as a live view. */
    public static SetDifference difference(Set first, Set second) {
        return new SetDifference(first, second);
    }

    /** Live view of a set difference; immutableCopy() takes its current elements. */
    public static final class SetDifference extends AbstractSet {
        private final Set first;
        private final Set second;

        SetDifference(Set first, Set second) {
            this.first = first;
            this.second = second;
        }

        @Override
        public Iterator iterator() {
            return first.stream().filter(element -> !second.contains(element)).iterator();
        }

        @Override
        public int size() {
            return (int) first.stream().filter(element -> !second.contains(element)).count();
        }

        @Override
        public boolean contains(Object element) {
            return first.contains(element) && !second.contains(element);
        }

        public ComponentSet immutableCopy() {
            return ComponentSet.copyOf(this);
        }
    }

    public static ListenableFuture failedFuture(Throwable throwable) {
        return new FailedFuture(throwable);
    }

    /** Futures.scheduleAsync: starts the async callable after the delay and follows its future. */
    public static ListenableFuture scheduleAsync(ResultCallback callable, long delay, TimeUnit unit,
            ScheduledExecutorService executor) {
        TaskFuture task = new TaskFuture(callable);
        ScheduledFuture scheduled = executor.schedule(task, delay, unit);
        task.addListener(() -> scheduled.cancel(false), DirectExecutor.INSTANCE);
        return task;
    }

    public static ListenableFuture o(ResultCallback callable, long delay, TimeUnit unit,
            ScheduledExecutorService executor) {
        return scheduleAsync(callable, delay, unit, executor);
    }

    /** Futures.submitAsync with a timeout: the result fails with a TimeoutException when late. */
    public static ListenableFuture callWithTimeout(ResultCallback callable, long timeout, TimeUnit unit,
            ScheduledExecutorService executor) {
        TaskFuture task = new TaskFuture(callable);
        executor.execute(task);
        return FluentFuture.from(task).withTimeout(timeout, unit, executor);
    }

    /** Futures.submit with a timeout. */
    public static ListenableFuture runWithTimeout(Callable callable, long timeout, TimeUnit unit,
            ScheduledExecutorService executor) {
        TaskFuture task = new TaskFuture(callable);
        executor.execute(task);
        return FluentFuture.from(task).withTimeout(timeout, unit, executor);
    }

    // QR mask penalty checks.

    /** Mask penalty rule 1: 3 plus the excess for each run of five or more same-colour modules. */
    public static int countRuns(ByteMatrix matrix, boolean horizontal) {
        int penalty = 0;
        int outer = horizontal ? matrix.height : matrix.width;
        int inner = horizontal ? matrix.width : matrix.height;
        byte[][] rows = matrix.rows;
        for (int i = 0; i < outer; i++) {
            int run = 0;
            int previous = -1;
            for (int j = 0; j < inner; j++) {
                int bit = horizontal ? rows[i][j] : rows[j][i];
                if (bit == previous) {
                    run++;
                } else {
                    if (run >= 5) {
                        penalty += 3 + (run - 5);
                    }
                    run = 1;
                    previous = bit;
                }
            }
            if (run >= 5) {
                penalty += 3 + (run - 5);
            }
        }
        return penalty;
    }

    /** True when row has no dark module in [from, to) (clipped to the row). */
    public static boolean isLightRowRange(byte[] row, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, row.length);
        for (int i = from; i < to; i++) {
            if (row[i] == 1) {
                return false;
            }
        }
        return true;
    }

    /** True when column col has no dark module in rows [from, to) (clipped to the matrix). */
    public static boolean isLightColumnRange(byte[][] rows, int col, int from, int to) {
        from = Math.max(from, 0);
        to = Math.min(to, rows.length);
        for (int i = from; i < to; i++) {
            if (rows[i][col] == 1) {
                return false;
            }
        }
        return true;
    }

    // Formatting.

    /** A MAC address as shown in logs (masked like other device addresses). */
    public static String formatMacAddress(String address) {
        return BluetoothAddressUtils.formatDeviceAddress(address);
    }

    /** A model id in the upper-case hex form used in scan data. */
    public static String formatModelId(String modelId) {
        return modelId.toUpperCase(Locale.ROOT);
    }

    /** A Bluetooth address in canonical (upper-case) form. */
    public static String normalize(String address) {
        return address.toUpperCase(Locale.ROOT);
    }
}
