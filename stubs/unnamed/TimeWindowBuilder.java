// Stand-in for Guava's CacheBuilder (outside library, not rebuilt here).
package unnamed;

import java.time.Duration;
import java.util.concurrent.TimeUnit;

/** Builds a TimeWindow with an expire-after-write window and a time source. */
public final class TimeWindowBuilder {
    private long expireAfterWriteNanos = Long.MAX_VALUE;
    private TimeSource timeSource = TimeSources.SYSTEM;

    public TimeWindowBuilder() {
    }

    /** The duration in nanoseconds, capped at Long.MAX_VALUE / MIN_VALUE instead of overflowing. */
    public static long toNanos(Duration duration) {
        try {
            return duration.toNanos();
        } catch (ArithmeticException e) {
            return duration.isNegative() ? Long.MIN_VALUE : Long.MAX_VALUE;
        }
    }

    /** Entries expire this long after they were written. */
    public TimeWindowBuilder setWindow(long duration, TimeUnit unit) {
        // A second call just overwrites the window; CacheBuilder throws IllegalStateException when
        // expireAfterWrite was already set.
        Preconditions.checkArgument(duration >= 0, "duration cannot be negative: %s %s", duration, unit);
        this.expireAfterWriteNanos = unit.toNanos(duration);
        return this;
    }

    public TimeWindowBuilder setTimeSource(TimeSource timeSource) {
        this.timeSource = Preconditions.checkNotNull(timeSource);
        return this;
    }

    public TimeWindow build() {
        return new MapTimeWindow(expireAfterWriteNanos, timeSource);
    }
}
