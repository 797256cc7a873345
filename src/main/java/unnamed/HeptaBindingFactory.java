/*
 * Seven-dependency graph factory. The trailing array argument only selects an overload, and every
 * constructor stores the same dependencies and kind. Its get is the inherited one, so it returns
 * the resolved record.
 */
package unnamed;

/** Factory of the startup graph: bindings with seven dependencies (merged; the kind picks which). */
final class HeptaBindingFactory extends GraphFactory {
    HeptaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int kind) {
        super(kind, p0, p1, p2, p3, p4, p5, p6);
    }

    HeptaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int kind, char[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5, p6);
    }

    HeptaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, int kind, byte[] marker) {
        super(kind, p0, p1, p2, p3, p4, p5, p6);
    }
}
