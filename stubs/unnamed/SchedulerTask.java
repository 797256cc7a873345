// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import android.os.SystemClock;

/** One sampling tick queued on the metric queue; fetching it gives the tick's time. */
public final class SchedulerTask implements QueueEntry {
    private final RandomSource source;
    private final long createdAt = SystemClock.elapsedRealtime();

    public SchedulerTask(RandomSource source) {
        this.source = source;
    }

    @Override
    public ListenableFuture fetch() {
        ((TaskQueue) source.queue).entries.remove(this);
        return DeviceTypeValues.immediateFuture(Long.valueOf(createdAt));
    }
}
