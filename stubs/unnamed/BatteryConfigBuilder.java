// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Builder of the battery metric configuration. */
public final class BatteryConfigBuilder {
    public ExtensionProvider metricExtensionProvider;
    public int setFlags;
    public int enablement;

    public BatteryConfigBuilder(Object unused) {}

    /** Enablement 2 is on, 1 is off. */
    public BatteryConfigBuilder setEnabled(boolean enabled) {
        this.enablement = enabled ? 2 : 1;
        this.setFlags |= 1;
        return this;
    }

    public BatteryConfigImpl build() {
        return new BatteryConfigImpl(enablement, metricExtensionProvider);
    }
}
