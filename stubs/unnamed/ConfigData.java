// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** An optional configuration supplied by an override provider. */
public final class ConfigData {
    public final Object value;

    public ConfigData(Object value) {
        this.value = value;
    }
}
