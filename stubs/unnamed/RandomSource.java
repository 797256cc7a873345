// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/**
 * Periodic sampler: when enabled, starts after base plus a random part of the interval and then
 * queues a sampling task every interval.
 */
public final class RandomSource {
    public final Object enabled;
    public final Object base;
    public final Object interval;
    public final Object random;
    public final Object scheduler;
    public final Object queue;

    public RandomSource(ValueSupplier enabled, ValueSupplier base, ValueSupplier interval, java.util.Random random,
            ScheduledExecutor scheduler, Object queue) {
        this.enabled = enabled;
        this.base = base;
        this.interval = interval;
        this.random = random;
        this.scheduler = scheduler;
        this.queue = queue;
    }
}
