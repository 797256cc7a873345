// Stand-in for the tracing library (outside library, not rebuilt here).
package unnamed;

/** Wraps async functions so they run inside the span current at wrapping time. */
public final class FutureFunctions {
    private FutureFunctions() {}

    public static Function2 wrap(Function2 function) {
        TraceSpan span = Tracing.currentSpan();
        return input -> {
            TraceSpan previous = Tracing.enter(span);
            try {
                return function.apply(input);
            } finally {
                Tracing.enter(previous);
            }
        };
    }
}
