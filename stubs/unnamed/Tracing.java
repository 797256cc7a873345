// Stand-in for the tracing library (outside library, not rebuilt here).
package unnamed;

/** Entry of the tracing library: the span current on this thread. */
public final class Tracing {
    private static final ThreadLocal<TraceSpan> CURRENT = ThreadLocal.withInitial(() -> TraceSpan.ROOT);

    private Tracing() {}

    public static TraceSpan currentSpan() {
        return CURRENT.get();
    }

    /** Makes span current on this thread and returns the span it replaces. */
    static TraceSpan enter(TraceSpan span) {
        TraceSpan previous = CURRENT.get();
        CURRENT.set(span);
        return previous;
    }
}
