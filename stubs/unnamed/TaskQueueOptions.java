// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Options of the metric task queue. */
public final class TaskQueueOptions {
    public final int value;

    public TaskQueueOptions(int value) {
        this.value = value;
    }
}
