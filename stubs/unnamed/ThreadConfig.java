// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Thread settings applied before a task runs: the thread priority (0 keeps the current one). */
public final class ThreadConfig {
    public final int priority;

    public ThreadConfig(int priority) {
        this.priority = priority;
    }
}
