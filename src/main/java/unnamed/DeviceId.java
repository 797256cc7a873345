/*
 * Holds one untyped value and casts it, on each call, to the role that a helper needs, so a method
 * works only on an instance built with the matching kind of value and otherwise throws
 * ClassCastException. The EID methods read the value as a map from EID to window, the pacing
 * methods schedule a delayed no-op future on it as an executor, battery reads index it as bytes,
 * and the joiner uses it as the separator. The test key source and the failure statistics ignore
 * the value and keep their own state in the keys and failures maps.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * One holder class that several small helpers share, each built with its own kind of value:
 * a plain holder (a context, a client, an endpoint id); the EID session of a tag over a time
 * window (a map from EID to its {@link EidWindow}); the pacing helper of a tag test (an
 * executor); the test key source of a tag test (no value); failure statistics of a pairing test
 * (no value); battery values (a byte array); and a joiner (a separator character).
 */
public final class DeviceId {
    /** The pause that the pacing helper leaves between two operations on the tag. */
    static final long PAUSE_MILLIS = 500L;
    /** How long a tag advertises one EID. */
    static final long EID_PERIOD_SECONDS = 1024L;
    /** The length of the test keys made from a marker. */
    static final int TEST_KEY_LENGTH = 32;

    /**
     * All six public fields hold the same object, so each helper can read it under the name that
     * fits its role.
     */
    public final Object value;
    public final Object context;
    public final Object delegate;
    public final Object instance;
    public final Object endpointId;
    public final Object ranges;
    /**
     * Caches the key made for each short marker. It is a concurrent map because resolve reads and
     * writes it without a lock.
     */
    private final Map keys = new ConcurrentHashMap();
    /**
     * Maps each stage to a map from reason to count. Both levels are LinkedHashMaps, so reasons
     * keep the order in which they were first seen, and every access holds the instance lock.
     */
    private final Map failures = new LinkedHashMap();

    public DeviceId(Object value) {
        this.value = value;
        this.context = value;
        this.delegate = value;
        this.instance = value;
        this.endpointId = value;
        this.ranges = value;
    }

    /** The second argument only tells the helpers apart; it is always null. */
    public DeviceId(Object value, Object unused) {
        this(value);
    }

    /** The phone time from which an EID is advertised, and the components it stands for. */
    static final class EidWindow {
        final ComponentFilter filter;
        /**
         * Phone time in seconds at which the tag starts advertising this EID; timeForEid adds the
         * 1024 s period to it.
         */
        final long phoneStartSeconds;

        EidWindow(ComponentFilter filter, long phoneStartSeconds) {
            this.filter = filter;
            this.phoneStartSeconds = phoneStartSeconds;
        }
    }

    // EID session.

    private Map eids() {
        return (Map) value;
    }

    private EidWindow windowOf(ByteString eid) {
        EidWindow window = (EidWindow) eids().get(eid);
        // An EID that is not in the session map gets no default window. It is rejected with its
        // hex form in the message.
        if (window == null) {
            throw new IllegalArgumentException("Unknown EID " + ByteStrings.toHexString(eid));
        }
        return window;
    }

    /** The components that an EID of this session stands for. */
    public final ComponentFilter componentForEid(ByteString eid) {
        return windowOf(eid).filter;
    }

    /**
     * The phone time that an EID agrees with that is closest to now: now itself while the EID is
     * current, else the nearest second of the 1024 s during which the tag advertises it.
     */
    public final long timeForEid(ByteString eid) {
        long start = windowOf(eid).phoneStartSeconds;
        // The window has 1024 whole seconds counting start, so it ends at start + 1023.
        long end = start + EID_PERIOD_SECONDS - 1;
        long now = System.currentTimeMillis() / 1000L;
        // Clamps now into the window. With a start of 1000, a now of 500 gives 1000, 1500 gives
        // 1500, and 3000 gives 2023.
        return Math.max(start, Math.min(end, now));
    }

    /** Every EID of the session. */
    public final ComponentSet getAllEids() {
        return ComponentSet.copyOf(eids().keySet());
    }

    /** Every EID of the session, as the set that a scan looks for. */
    public final ComponentSet toComponentSet() {
        return getAllEids();
    }

    /** The EIDs of the session by the components they stand for, as a scan filter. */
    public final KeyIdMultimap toScanFilter() {
        KeyIdMultimap.Builder builder = new KeyIdMultimap.Builder();
        // The list builders go straight into the builder's own map, the same builder that build()
        // is called on afterwards.
        Map lists = builder.builderMap();
        for (Object entry : eids().entrySet()) {
            Map.Entry eid = (Map.Entry) entry;
            ComponentFilter filter = ((EidWindow) eid.getValue()).filter;
            ImmutableListBuilder list = (ImmutableListBuilder) lists.get(filter);
            // The first EID seen for a filter creates that filter's list, sized for four. Later
            // EIDs whose filter is found as an equal key join the same list.
            if (list == null) {
                list = ImmutableList.builderWithExpectedSize(4);
                lists.put(filter, list);
            }
            list.add(eid.getKey());
        }
        return builder.build();
    }

    // Pacing helper of a tag test.

    private ListenableFuture after(Object result) {
        // The task itself does nothing. The future only serves to complete, carrying result, once
        // the executor runs it PAUSE_MILLIS later.
        TaskFuture future = TaskFuture.create(() -> { }, result);
        ((ScheduledExecutorService) value).schedule(future, PAUSE_MILLIS, TimeUnit.MILLISECONDS);
        // The cast requires this instance to wrap a ScheduledExecutorService. Each call schedules
        // its own 500 ms delay, so two calls made together finish together rather than one after
        // the other.
        return future;
    }

    /** Completes once the tag has settled before the first operation of a test. */
    public final ListenableFuture readyFuture() {
        return after(null);
    }

    /**
     * Like readyFuture, prepare, fetch and start each return a 500 ms pause that completes with
     * null.
     */
    public final ListenableFuture prepare() {
        return after(null);
    }

    public final ListenableFuture fetch() {
        return after(null);
    }

    // Flag store's snapshot version and its flag server client.

    private final java.util.concurrent.atomic.AtomicInteger dirtyCount = new java.util.concurrent.atomic.AtomicInteger();

    /** Marks the flag values read so far as stale: a new snapshot was swapped in. */
    public final void markDirty() {
        // Only counts the swaps; nothing in this class resets the count.
        dirtyCount.incrementAndGet();
    }

    /**
     * Tells the flag server that the snapshot with this token is in use. The server stand-in keeps
     * no record of it, so this completes at once.
     */
    public final ListenableFuture fetch(String snapshotToken) {
        return DeviceTypeValues.immediateFuture(snapshotToken);
    }

    /** A future that ends as the flag service call ends. */
    public static ListenableFuture awaitTask(ResultTask task) {
        return ApiClientHolder.toFuture(task);
    }

    public final ListenableFuture start() {
        return after(null);
    }

    /** Completes with the given result once the tag has settled after an operation. */
    public final ListenableFuture execute(Object result) {
        return after(result);
    }

    /**
     * execute, complete, commit and continueWith all return the same kind of delayed future, each
     * carrying its result argument.
     */
    public final ListenableFuture complete(Object result) {
        return after(result);
    }

    public final ListenableFuture commit(Object result) {
        return after(result);
    }

    public final ListenableFuture continueWith(Object result) {
        return after(result);
    }

    // Test key source of a tag test.

    /**
     * The test key for a marker: a marker of key size is a key already; a shorter marker is
     * repeated to 32 bytes (marker AB gives ABAB...AB). The same marker gives the same key.
     */
    public final ByteString resolve(ByteString marker) {
        // By the code, markers of 16 bytes or more come back unchanged and are not cached; only
        // shorter markers are expanded.
        if (marker.size() >= 16) {
            return marker;
        }
        ByteString key = (ByteString) keys.get(marker);
        // The get and the put are separate steps, so two threads may both build a key for the same
        // marker. The bytes depend only on the marker, so either stored copy is equal.
        if (key == null) {
            byte[] source = marker.toByteArray();
            byte[] bytes = new byte[TEST_KEY_LENGTH];
            // Cycles through the marker. The marker 01 02 03 gives 01 02 03 01 ..., and byte 31 is
            // 02 because 31 % 3 is 1. An empty marker throws ArithmeticException from the modulo.
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = source[i % source.length];
            }
            key = ByteString.copyOf(bytes);
            keys.put(marker, key);
        }
        return key;
    }

    public final ByteString resolveKey(ByteString marker) {
        return resolve(marker);
    }

    // Failure statistics of a pairing test.

    /** Counts one failure of a stage, under its reason. */
    public final synchronized void recordFailure(Object stage, String reason) {
        Map reasons = (Map) failures.get(stage);
        // The first failure of a stage creates that stage's reason map.
        if (reasons == null) {
            reasons = new LinkedHashMap();
            failures.put(stage, reasons);
        }
        Integer count = (Integer) reasons.get(reason);
        // A reason seen before goes from n to n + 1; a new reason starts at 1.
        reasons.put(reason, count == null ? 1 : count + 1);
    }

    public final synchronized int getFailureCount(Object stage) {
        int total = 0;
        // Sums the counts over the copy from getFailureReasons, taking the reentrant lock again
        // without blocking. An unknown stage gives 0.
        for (Object count : getFailureReasons(stage).values()) {
            total += (Integer) count;
        }
        return total;
    }

    /** The failures of a stage by reason, in the order first seen. */
    public final synchronized Map getFailureReasons(Object stage) {
        Map reasons = (Map) failures.get(stage);
        // Returns a fresh map, empty for an unknown stage, so callers can neither change the
        // stored counts nor see later ones.
        return reasons == null ? new LinkedHashMap() : new LinkedHashMap(reasons);
    }

    @SuppressWarnings("unchecked")
    public final Map<String, Integer> getFailureDetails(Object stage) {
        // Only retypes the copy. Its keys are the String reasons and its values the Integer counts
        // that recordFailure stores.
        return getFailureReasons(stage);
    }

    // Battery values.

    /**
     * The battery level of one part (type 1 the first byte, type 2 the second...), the low seven
     * bits of its byte; the high bit tells charging.
     */
    public final int getLevel(int type) {
        // type counts from 1, so it reads byte type - 1. Byte 0x85 gives level 5 while charging,
        // and 0x05 gives level 5 while not charging. A type of 0, or one past the array's end,
        // throws ArrayIndexOutOfBoundsException.
        return ((byte[]) value)[type - 1] & 0x7f;
    }

    // Joiner.

    public static DeviceId withSeparator(char separator) {
        // Stores the separator as a one-character String, which join appends between parts.
        return new DeviceId(String.valueOf(separator));
    }

    /** The string forms of the parts with the separator between them. */
    public final String join(Iterable parts) {
        StringBuilder joined = new StringBuilder();
        Iterator iterator = parts.iterator();
        while (iterator.hasNext()) {
            // Each part goes through StringBuilder.append(Object), so a null part shows as "null".
            joined.append(iterator.next());
            // The separator goes in only when another part follows. The parts a, b, c with '-'
            // give "a-b-c", and no parts give an empty string.
            if (iterator.hasNext()) {
                joined.append((String) value);
            }
        }
        return joined.toString();
    }
}
