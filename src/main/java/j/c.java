/*
 * Static helpers for the time, spliterator and collection code. They cover overflow-checked long
 * addition, subtraction and multiplication, floor division and modulo, and comparisons and field
 * or query dispatch for chronology values. They also look up a chronology by id and let a boxed
 * Consumer drive primitive int and long spliterators. G is the only method that registers
 * chronologies, and it does so only while a_2 has no "ISO" entry. The instance methods give
 * subclasses the behaviour of a spliterator with no elements.
 */
package j$.desugar.sun.nio.fs;

import j$.time.chrono.a0;
import j$.time.chrono.e;
import j$.time.chrono.g0;
import j$.time.chrono.j;
import j$.time.chrono.m;
import j$.time.chrono.o;
import j$.time.chrono.s;
import j$.time.chrono.v;
import j$.time.h;
import j$.time.temporal.ChronoUnit;
import j$.time.temporal.k;
import j$.time.temporal.l;
import j$.time.temporal.p;
import j$.util.List$_CC;
import j$.util.Objects;
import j$.util.Spliterator;
import j$.util.concurrent.ConcurrentHashMap;
import j$.util.o0;
import j$.util.w;
import j$.util.x;
import j$.util.z;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;

/** Static helpers shared by the desugared time, spliterator and collection types. */
public abstract class c {
    /**
     * Overflow happens only when x and y share a sign and the sum's sign differs from x's.
     * Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE, and since both inputs are positive, it throws.
     */
    public static long C(long x, long y) {
        long sum = x + y;
        if (!(((x ^ sum) >= 0) | ((x ^ y) < 0))) {
            throw new ArithmeticException();
        }
        return sum;
    }

    /**
     * Orders by the f() values, then by the b() values, and only when both tie by the string from
     * a().l().
     */
    public static int e(j$.time.chrono.e first, j$.time.chrono.e second) {
        int dateOrder = first.f().v(second.f());
        if (dateOrder != 0) {
            return dateOrder;
        }
        int timeOrder = first.b().x(second.b());
        if (timeOrder != 0) {
            return timeOrder;
        }
        return first.a().l().compareTo(second.a().l());
    }

    public static int d(j$.time.chrono.b first, j$.time.chrono.b second) {
        int order = Long.compare(first.s(), second.s());
        return order == 0 ? first.a().l().compareTo(second.a().l()) : order;
    }

    /**
     * Compares w() first, then b().d, then m(), then the string from q().x(), and finally a().l(),
     * stopping at the first non-zero result.
     */
    public static int f(j$.time.chrono.j first, j$.time.chrono.j second) {
        int order = Long.compare(first.w(), second.w());
        if (order != 0) {
            return order;
        }
        int nanoOrder = first.b().d - second.b().d;
        if (nanoOrder != 0) {
            return nanoOrder;
        }
        int dateTimeOrder = first.m().u(second.m());
        if (dateTimeOrder != 0) {
            return dateTimeOrder;
        }
        int zoneOrder = first.q().x().compareTo(second.q().x());
        return zoneOrder == 0 ? first.a().l().compareTo(second.a().l()) : zoneOrder;
    }

    public static int j(j$.time.chrono.m era, j$.time.temporal.o field) {
        return field == j$.time.temporal.a.ERA ? era.getValue() : p.a(era, field);
    }

    /**
     * ERA is answered directly and fields outside j$.time.temporal.a are asked through field.l.
     * Any other a field goes to h.g with an unsupported-field message, and 0L is returned only if
     * that call returns.
     */
    public static long l(j$.time.chrono.m era, j$.time.temporal.o field) {
        if (field == j$.time.temporal.a.ERA) {
            return era.getValue();
        }
        if (!(field instanceof j$.time.temporal.a)) {
            return field.l(era);
        }
        h.g("Unsupported field: " + field);
        return 0L;
    }

    /**
     * INSTANT_SECONDS is refused through h.g, whose message points to getLong; OFFSET_SECONDS is
     * read from g().b and every other a field from m().
     */
    public static int i(j$.time.chrono.j dateTime, j$.time.temporal.o field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return p.a(dateTime, field);
        }
        switch ((j$.time.temporal.a) field) {
            case INSTANT_SECONDS:
                h.g("Invalid field 'InstantSeconds' for get() method, use getLong() instead");
                return 0;
            case OFFSET_SECONDS:
                return dateTime.g().b;
            default:
                return dateTime.m().h(field);
        }
    }

    /**
     * If neither map holds id and a_2 has no "ISO" entry, the built-in chronologies and then "ISO"
     * are registered and the lookup repeats. Once "ISO" is present, a miss leaves the loop and
     * ServiceLoader is searched by l() or j(). An unknown id such as "Foo" ends in the exception.
     */
    public static j$.time.chrono.a G(String id) {
        Objects.a(id, "id");
        while (true) {
            ConcurrentHashMap chronosById = j$.time.chrono.a.a_2;
            j$.time.chrono.a chrono = (j$.time.chrono.a) chronosById.get(id);
            if (chrono == null) {
                chrono = (j$.time.chrono.a) j$.time.chrono.a.b.get(id);
            }
            if (chrono != null) {
                return chrono;
            }
            if (chronosById.get("ISO") != null) {
                break;
            }
            // Register the built-in chronologies, then look the id up again.
            j$.time.chrono.a.r(o.l, "Hijrah-umalqura");
            j$.time.chrono.a.r(v.c, "Japanese");
            j$.time.chrono.a.r(a0.c, "Minguo");
            j$.time.chrono.a.r(g0.c, "ThaiBuddhist");
            Iterator iterator;
            try {
                iterator = Arrays.asList(new j$.time.chrono.a[0]).iterator();
            } catch (Throwable th) {
                throw new ServiceConfigurationError(th.getMessage(), th);
            }
            while (iterator.hasNext()) {
                j$.time.chrono.a provided = (j$.time.chrono.a) iterator.next();
                if (!provided.l().equals("ISO")) {
                    j$.time.chrono.a.r(provided, provided.l());
                }
            }
            j$.time.chrono.a.r(s.c, "ISO");
        }
        for (j$.time.chrono.a candidate : ServiceLoader.load(j$.time.chrono.a.class)) {
            if (id.equals(candidate.l()) || id.equals(candidate.j())) {
                return candidate;
            }
        }
        throw new j$.time.c("Unknown chronology: " + id);
    }

    public static void x(Iterator iterator, Consumer action) {
        if (iterator instanceof j$.util.v) {
            ((j$.util.v) iterator).forEachRemaining(action);
            return;
        }
        // action.getClass() throws NullPointerException on a null action even when the iterator
        // has nothing left.
        action.getClass();
        while (iterator.hasNext()) {
            action.accept(iterator.next());
        }
    }

    /**
     * An IntConsumer is passed straight through; any other Consumer is null-checked and wrapped in
     * w so the int spliterator can call it. When o0.a is set, the mismatch is reported through
     * o0.a and throw null ends the call with a NullPointerException.
     */
    public static void g(z spliterator, Consumer action) {
        if (action instanceof IntConsumer) {
            spliterator.forEachRemaining((IntConsumer) action);
            return;
        }
        if (o0.a) {
            o0.a(spliterator.getClass(), "{0} calling Spliterator.OfInt.forEachRemaining((IntConsumer) action::accept)");
            throw null;
        }
        action.getClass();
        spliterator.forEachRemaining(new w(action, 0));
    }

    /**
     * Same dispatch as g for long spliterators, using LongConsumer and the wrapper x.
     */
    public static void h(j$.util.a0 spliterator, Consumer action) {
        if (action instanceof LongConsumer) {
            spliterator.forEachRemaining((LongConsumer) action);
            return;
        }
        if (o0.a) {
            o0.a(spliterator.getClass(), "{0} calling Spliterator.OfLong.forEachRemaining((LongConsumer) action::accept)");
            throw null;
        }
        action.getClass();
        spliterator.forEachRemaining(new x(action, 0));
    }

    /**
     * True only when every requested bit is set: with characteristics 0b0101, asking for 0b0100
     * gives true and 0b0110 gives false.
     */
    public static boolean m(Spliterator spliterator, int characteristics) {
        return (spliterator.characteristics() & characteristics) == characteristics;
    }

    public static void H(List list, Comparator comparator) {
        if (list instanceof j$.util.List) {
            ((j$.util.List) list).sort(comparator);
        } else {
            List$_CC.$default$sort(list, comparator);
        }
    }

    /**
     * Copies the elements into a new list, so later writes to the array are not seen. A null
     * element throws NullPointerException from getClass before any list is returned.
     */
    public static List A(Object[] elements) {
        ArrayList list = new ArrayList(elements.length);
        for (Object element : elements) {
            element.getClass();
            list.add(element);
        }
        return Collections.unmodifiableList(list);
    }

    public static boolean n(j$.time.chrono.b date, j$.time.temporal.o field) {
        if (!(field instanceof j$.time.temporal.a)) {
            return field != null && field.h(date);
        }
        j$.time.temporal.a chronoField = (j$.time.temporal.a) field;
        return chronoField.isDateBased();
    }

    public static boolean o(j$.time.chrono.m era, j$.time.temporal.o field) {
        return field instanceof j$.time.temporal.a ? field == j$.time.temporal.a.ERA : field != null && field.h(era);
    }

    /**
     * Combines f().s() scaled by 86400 with b().J() and subtracts the given offset's b; u does the
     * same with the value's own g() offset.
     */
    public static long t(j$.time.chrono.e dateTime, j$.time.z offset) {
        Objects.a(offset, "offset");
        return (dateTime.f().s() * 86400L) + dateTime.b().J() - offset.b;
    }

    /**
     * Sums the leading zeros of x, ~x, y and ~y. Above 65 the product surely fits: D(3, 4) sums 62
     * + 61 = 123 and returns 12. At 64 or 65 the product is checked by dividing back, except x
     * negative with y = Long.MIN_VALUE, where -1 * MIN_VALUE wraps to MIN_VALUE and would still
     * pass that check. Below 64, or when the check fails, it throws.
     */
    public static long D(long x, long y) {
        int zerosX = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x);
        int zerosXY = Long.numberOfLeadingZeros(y) + zerosX;
        int totalZeros = Long.numberOfLeadingZeros(~y) + zerosXY;
        if (totalZeros > 65) {
            return x * y;
        }
        if (totalZeros >= 64 && ((x >= 0) | (y != Long.MIN_VALUE))) {
            long product = x * y;
            if (x == 0 || product / x == y) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    public static j$.time.temporal.k a(j$.time.chrono.b date, j$.time.temporal.k temporal) {
        return temporal.c(date.s(), j$.time.temporal.a.EPOCH_DAY);
    }

    /**
     * Falls back to s.c, the object G registers as "ISO", when the temporal's answer to p.b is
     * null.
     */
    public static j$.time.chrono.a y(j$.time.temporal.l temporal) {
        Objects.a(temporal, "temporal");
        j$.time.chrono.a chrono = (j$.time.chrono.a) temporal.n(p.b);
        s iso = s.c;
        if (chrono != null) {
            return chrono;
        }
        Objects.a(iso, "defaultObj");
        return iso;
    }

    /**
     * Overflow happens only when x and y differ in sign and the result's sign differs from x's:
     * Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE and throws.
     */
    public static long E(long x, long y) {
        long difference = x - y;
        if (!(((x ^ difference) >= 0) | ((x ^ y) >= 0))) {
            throw new ArithmeticException();
        }
        return difference;
    }

    /**
     * Only second is null-checked here; first is passed on as given, and c does the same for
     * longs.
     */
    public static j$.util.function.b b(IntConsumer first, IntConsumer second) {
        second.getClass();
        return new j$.util.function.b(first, second);
    }

    public static j$.util.function.c c(LongConsumer first, LongConsumer second) {
        second.getClass();
        return new j$.util.function.c(first, second);
    }

    public static boolean v(z spliterator, Consumer action) {
        if (action instanceof IntConsumer) {
            return spliterator.tryAdvance((IntConsumer) action);
        }
        if (o0.a) {
            o0.a(spliterator.getClass(), "{0} calling Spliterator.OfInt.tryAdvance((IntConsumer) action::accept)");
            throw null;
        }
        action.getClass();
        return spliterator.tryAdvance(new w(action, 0));
    }

    public static boolean w(j$.util.a0 spliterator, Consumer action) {
        if (action instanceof LongConsumer) {
            return spliterator.tryAdvance((LongConsumer) action);
        }
        if (o0.a) {
            o0.a(spliterator.getClass(), "{0} calling Spliterator.OfLong.tryAdvance((LongConsumer) action::accept)");
            throw null;
        }
        action.getClass();
        return spliterator.tryAdvance(new x(action, 0));
    }

    /**
     * Returns estimateSize only when characteristic bit 64 is set, and -1 otherwise.
     */
    public static long k(Spliterator spliterator) {
        if ((spliterator.characteristics() & 64) != 0) {
            return spliterator.estimateSize();
        }
        return -1L;
    }

    /**
     * Floor modulo: a non-zero remainder takes y's sign. B(-7, 2) computes -7 % 2 = -1, the signs
     * differ, so it returns 2 + -1 = 1; B(7, -2) gives -1. A y of 0 throws ArithmeticException
     * from %.
     */
    public static long B(long x, long y) {
        long remainder = x % y;
        if (remainder == 0) {
            return 0L;
        }
        return ((x ^ y) >> 63) != 0 ? y + remainder : remainder;
    }

    /**
     * Floor division: the truncated quotient is lowered by one when there is a remainder and the
     * signs differ. For z(-7, 2), -7 / 2 = -3 leaves remainder -1, so the result is -4.
     */
    public static long z(long x, long y) {
        long quotient = x / y;
        if (x - (y * quotient) != 0) {
            if (((x ^ y) >> 63) != 0) {
                return quotient - 1;
            }
        }
        return quotient;
    }

    /**
     * p.a, p.e, p.d and p.g yield null here; p.b gives a(), p.c gives DAYS, and any other query
     * answers itself through query.a.
     */
    public static Object p(j$.time.chrono.b date, j$.time.format.b query) {
        if (query == p.a || query == p.e || query == p.d || query == p.g) {
            return null;
        }
        return query == p.b ? date.a() : query == p.c ? ChronoUnit.DAYS : query.a(date);
    }

    public static Object q(j$.time.chrono.e dateTime, j$.time.format.b query) {
        if (query == p.a || query == p.e || query == p.d) {
            return null;
        }
        return query == p.g ? dateTime.b() : query == p.b ? dateTime.a() : query == p.c ? ChronoUnit.NANOS : query.a(dateTime);
    }

    /**
     * Every listed query has an answer here: p.e and p.a both give q(), p.d gives g(), p.g gives
     * b(), and the unit is NANOS.
     */
    public static Object r(j$.time.chrono.j dateTime, j$.time.format.b query) {
        return (query == p.e || query == p.a) ? dateTime.q() : query == p.d ? dateTime.g() : query == p.g ? dateTime.b() : query == p.b ? dateTime.a() : query == p.c ? ChronoUnit.NANOS : query.a(dateTime);
    }

    public static Object s(j$.time.chrono.m era, j$.time.format.b query) {
        return query == p.c ? ChronoUnit.ERAS : p.c(era, query);
    }

    public static long u(j$.time.chrono.j dateTime) {
        return (dateTime.f().s() * 86400L) + dateTime.b().J() - dateTime.g().b;
    }

    /**
     * Builds "key=value" in one char array sized to both texts plus the '='. A null input, or a
     * toString that returns null, prints as "null", so F("a", null) gives "a=null".
     */
    public static String F(Object key, Object value) {
        String keyText = key == null ? "null" : key.toString();
        String valueText = value == null ? "null" : value.toString();
        if (keyText == null) {
            keyText = "null";
        }
        int keyLength = keyText.length();
        if (valueText == null) {
            valueText = "null";
        }
        int valueLength = valueText.length();
        char[] chars = new char[valueLength + keyLength + 1];
        keyText.getChars(0, keyLength, chars, 0);
        chars[keyLength] = '=';
        valueText.getChars(0, valueLength, chars, keyLength + 1);
        return new String(chars);
    }

    // Behaviour of an empty spliterator for subclasses.
    public int characteristics() {
        return 16448;
    }

    public long estimateSize() {
        return 0L;
    }

    public void forEachRemaining(Object action) {
        action.getClass();
    }

    /**
     * getClass makes a null action throw NullPointerException, even though no element is ever
     * delivered.
     */
    public boolean tryAdvance(Object action) {
        action.getClass();
        return false;
    }

    public Spliterator trySplit() {
        return null;
    }
}
