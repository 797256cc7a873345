// Stand-in for the tracing library (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Callable;

/** Runs a callable inside the span that was current when it was created. */
public final class TracedFunction implements Callable {
    private final TraceSpan span;
    private final Callable delegate;
    private final int kind;

    public TracedFunction(TraceSpan span, Callable delegate, int kind) {
        this.span = span;
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public Object call() throws Exception {
        TraceSpan previous = Tracing.enter(span);
        try {
            return delegate.call();
        } finally {
            Tracing.enter(previous);
        }
    }
}
