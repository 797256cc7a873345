// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

/** A flag configuration value held for a provider. */
public final class FlagConfigHolder {
    public final Object config;

    public FlagConfigHolder(Object config) {
        this.config = config;
    }
}
