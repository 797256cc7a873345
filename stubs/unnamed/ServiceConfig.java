// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A metric configuration: whether the metric is collected. */
public final class ServiceConfig {
    public final boolean enabled;

    ServiceConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public static ServiceConfigBuilder builder() {
        return new ServiceConfigBuilder();
    }
}
