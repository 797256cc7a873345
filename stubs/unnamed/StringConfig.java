// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A configuration value supplied as a string. */
public final class StringConfig {
    public final ValueSupplier supplier;

    public StringConfig(ValueSupplier supplier) {
        this.supplier = supplier;
    }
}
