// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Network metric configuration: enablement, batch size, the optional URL sanitizer and request headers to keep. */
public final class chz {
    public final int enablement;
    public final int batchSize;
    public final OptionalValue urlSanitizer;
    public final ImmutableList requestHeaders;

    public chz(int enablement, int batchSize, OptionalValue urlSanitizer, ImmutableList requestHeaders) {
        this.enablement = enablement;
        this.batchSize = batchSize;
        this.urlSanitizer = urlSanitizer;
        this.requestHeaders = requestHeaders;
    }
}
