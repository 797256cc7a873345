/*
 * Both constructors pass the kind first, then providers p0 through p10 in order, to GraphFactory;
 * the second also accepts a marker argument.
 */
package unnamed;

/** Factory of the startup graph: aggregate bindings of the metric services (merged; the kind picks which). */
final class AggregateBindingFactory extends GraphFactory {
    AggregateBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, int kind) {
        super(kind, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }

    AggregateBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, int kind, Object marker) {
        super(kind, p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10);
    }
}
