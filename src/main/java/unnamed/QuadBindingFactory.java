/*
 * Startup graph factory that passes its four dependencies to GraphFactory with kind 0.
 */
package unnamed;

/** Factory of the startup graph: binding with four dependencies. */
final class QuadBindingFactory extends GraphFactory {
    QuadBindingFactory(Object p0, Object p1, Object p2, Object p3) {
        super(0, p0, p1, p2, p3);
    }
}
