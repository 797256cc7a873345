/*
 * Startup-graph factory that passes its ten dependencies, in order, to GraphFactory after the
 * leading 0.
 */
package unnamed;

/** Factory of the startup graph: coordinator binding of the metric services. */
final class CoordinatorFactory extends GraphFactory {
    CoordinatorFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9) {
        super(0, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9);
    }
}
