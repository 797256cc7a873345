/*
 * Keeps no state after construction; each delay is derived from the failure count alone.
 */
package unnamed;

import java.time.Duration;

/**
 * The wait before a BLE scan is tried again: the initial delay after the first failure, doubled
 * after each further one, and never more than the maximum.
 */
public final class ScanBackoff {
    private final Duration initial;
    private final Duration max;

    public ScanBackoff(Duration initial, Duration max) {
        this.initial = initial;
        this.max = max;
    }

    /** The delay after the given number of failed attempts (1 for the first failure). */
    public final Duration delayAfter(int failures) {
        Duration delay = initial;
        // Doubling stops once the delay reaches max, so large counts cannot overflow; with initial
        // 1 s and max 5 s, one failure gives 1 s, three give 4 s, and five double to 8 s, which is
        // capped to 5 s. Zero or fewer failures give initial.
        for (int i = 1; i < failures && delay.compareTo(max) < 0; i++) {
            delay = delay.multipliedBy(2);
        }
        return delay.compareTo(max) > 0 ? max : delay;
    }
}
