// Stand-in for the tracing library (outside library, not rebuilt here).
package unnamed;

/** A trace span: its name and its parent span. */
public final class TraceSpan {
    public static final TraceSpan ROOT = new TraceSpan("root", null);

    public final String name;
    public final TraceSpan parent;

    public TraceSpan(String name, TraceSpan parent) {
        this.name = name;
        this.parent = parent;
    }
}
