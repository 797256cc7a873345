// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Supplies a metric value. */
public interface MetricSupplier {
    Object get();
}
