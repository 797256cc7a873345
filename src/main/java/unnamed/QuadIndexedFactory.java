/*
 * Startup graph factory for bindings with four dependencies, where the caller's kind picks the
 * binding. Each constructor passes that kind first and then the four dependencies in the order
 * given, whichever extra array parameter it takes.
 */
package unnamed;

/** Factory of the startup graph: bindings with four dependencies (merged; the kind picks which). */
final class QuadIndexedFactory extends GraphFactory {
    QuadIndexedFactory(Object p0, Object p1, Object p2, Object p3, int kind) {
        super(kind, p0, p1, p2, p3);
    }

    QuadIndexedFactory(Object p0, Object p1, Object p2, Object p3, int kind, char[] marker) {
        super(kind, p0, p1, p2, p3);
    }

    QuadIndexedFactory(Object p0, Object p1, Object p2, Object p3, int kind, short[] marker) {
        super(kind, p0, p1, p2, p3);
    }

    QuadIndexedFactory(Object p0, Object p1, Object p2, Object p3, int kind, byte[] marker) {
        super(kind, p0, p1, p2, p3);
    }
}
