// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A metric configuration: whether the metric is collected. */
public final class Config {
    public final boolean enabled;

    Config(boolean enabled) {
        this.enabled = enabled;
    }

    public static ConfigBuilder builder() {
        return new ConfigBuilder();
    }
}
