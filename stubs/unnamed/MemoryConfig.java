// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A metric configuration: whether the metric is collected. */
public final class MemoryConfig {
    public final boolean enabled;

    MemoryConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static MemoryConfigBuilder builder() {
        return new MemoryConfigBuilder();
    }
}
