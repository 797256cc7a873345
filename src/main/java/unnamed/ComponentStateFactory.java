/*
 * Startup-graph factory that passes its five dependencies, in order, to GraphFactory after the
 * leading 0.
 */
package unnamed;

/** Factory of the startup graph: shared component state built from five bindings. */
final class ComponentStateFactory extends GraphFactory {
    ComponentStateFactory(Object p0, Object p1, Object p2, Object p3, Object p4) {
        super(0, p0, p1, p2, p3, p4);
    }
}
