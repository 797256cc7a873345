// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A metric configuration: whether the metric is collected. */
public final class NetworkConfig {
    public final boolean enabled;

    NetworkConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static NetworkConfigBuilder builder() {
        return new NetworkConfigBuilder();
    }
}
