// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/** Periodic metric scheduling: fetches queue entries while enabled and starts the sampler. */
public final class MetricController {
    public final ValueSupplier enabledFlag;
    public final TaskQueue queue;
    public final RandomSource sampler;
    public final Executor executor;

    public MetricController(ValueSupplier enabledFlag, TaskQueue queue, RandomSource sampler, Executor executor) {
        this.enabledFlag = enabledFlag;
        this.queue = queue;
        this.sampler = sampler;
        this.executor = executor;
    }
}
