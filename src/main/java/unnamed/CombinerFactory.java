/*
 * Passes graph kind 0 and its three bindings unchanged to GraphFactory.
 */
package unnamed;

/** Factory of the startup graph: combiner of the controller, override and aggregate bindings. */
final class CombinerFactory extends GraphFactory {
    CombinerFactory(Object p0, Object p1, Object p2) {
        super(0, p0, p1, p2);
    }
}
