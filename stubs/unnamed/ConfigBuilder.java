// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Builder of {@link Config}; the metric is off unless enabled. */
public final class ConfigBuilder {
    private boolean enabled;

    public ConfigBuilder setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public Config build() {
        return new Config(enabled);
    }
}
