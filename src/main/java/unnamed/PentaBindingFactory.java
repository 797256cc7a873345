/*
 * Passes a kind and five dependencies up to GraphFactory. Every constructor makes the same super
 * call, with kind first and then p0 to p4 in the order given, so the overloads differ only in the
 * extra array type a caller can name.
 */
package unnamed;

/** Factory of the startup graph: bindings with five dependencies (merged; the kind picks which). */
final class PentaBindingFactory extends GraphFactory {
    PentaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, int kind) {
        super(kind, p0, p1, p2, p3, p4);
    }

    PentaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, int kind, int[] marker) {
        super(kind, p0, p1, p2, p3, p4);
    }

    PentaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, int kind, byte[] marker) {
        super(kind, p0, p1, p2, p3, p4);
    }

    PentaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, int kind, char[] marker) {
        super(kind, p0, p1, p2, p3, p4);
    }

    PentaBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, int kind, short[] marker) {
        super(kind, p0, p1, p2, p3, p4);
    }
}
