/*
 * Counter that record raises by one and count reads; the AtomicInteger lets several threads count
 * without losing increments or taking a lock.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

/** Counts the scan results that the tag library's scans have seen, for the not-found reports. */
public final class ListenerRegistry {
    /**
     * Starts at zero and nothing here resets it, so count is the total since construction.
     */
    private final AtomicInteger results = new AtomicInteger();

    /** Notes one more scan result. */
    public final void record() {
        results.incrementAndGet();
    }

    /** How many scan results were seen so far. */
    public final int count() {
        return results.get();
    }
}
