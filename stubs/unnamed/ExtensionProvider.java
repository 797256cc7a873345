// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Metric extension provider; also picks an override provider over a default one. */
public final class ExtensionProvider {
    public ExtensionProvider() {}

    /** The value of the override provider when present, else the default provider's value. */
    public static Object resolve(OptionalValue override, Provider defaultProvider) {
        if (override.isPresent()) {
            return ((Provider) override.get()).get();
        }
        return defaultProvider.get();
    }
}
