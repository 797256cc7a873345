// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Builder of {@link MemoryConfig}; the metric is off unless enabled. */
public final class MemoryConfigBuilder {
    private boolean enabled;

    public MemoryConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public MemoryConfig build() {
        return new MemoryConfig(enabled);
    }
}
