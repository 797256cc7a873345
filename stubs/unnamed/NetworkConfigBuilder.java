// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Builder of {@link NetworkConfig}; the metric is off unless enabled. */
public final class NetworkConfigBuilder {
    private boolean enabled;

    public NetworkConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public NetworkConfig build() {
        return new NetworkConfig(enabled);
    }
}
