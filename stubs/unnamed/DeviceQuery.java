// Stand-in for Guava's Predicate (outside library, not rebuilt here).
package unnamed;

/** A yes/no test on a value (scan results, result bundles, processes). */
public interface DeviceQuery {
    boolean matches(Object input);
}
