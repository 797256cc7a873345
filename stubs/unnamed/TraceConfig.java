// Stand-in for the tracing library (outside library, not rebuilt here).
package unnamed;

/** Level read (and otherwise unused) before capturing the current span. */
public final class TraceConfig {
    public static int level = 0;

    private TraceConfig() {}
}
