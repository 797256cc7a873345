/*
 * Passes the kind and the nine dependencies straight to GraphFactory; both constructors build the
 * same binding.
 */
package unnamed;

/** Factory of the startup graph: bindings with nine dependencies (merged; the kind picks which). */
final class WideBindingFactory extends GraphFactory {
    WideBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int kind) {
        super(kind, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }

    WideBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, int kind, Object marker) {
        super(kind, p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
