// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** A default component of the monitoring library, built with no options. */
public final class NetworkRecorder {
    public final Object options;

    public NetworkRecorder(Object options) {
        this.options = options;
    }
}
