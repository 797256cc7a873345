// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Builder of {@link ServiceConfig}; the metric is off unless enabled. */
public final class ServiceConfigBuilder {
    private boolean enabled;

    public ServiceConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public ServiceConfig build() {
        return new ServiceConfig(enabled);
    }
}
