// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** State of the app-exit metric: lazily supplied preferences holding the last recorded exit. */
public final class PrefsHolder {
    public final ValueSupplier preferences;

    public PrefsHolder(ValueSupplier preferences) {
        this.preferences = preferences;
    }
}
