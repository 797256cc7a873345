// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Constant read before computing the frame period. */
public final class SamplingConstants {
    public static int VALUE = 0;

    private SamplingConstants() {}
}
