// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Thread pool settings of the monitoring library. */
public final class ThreadPoolConfig {
    public final int poolSize;

    public ThreadPoolConfig(Object options) {
        this.poolSize = 2;
    }
}
