// Stand-in for the AppDoctor fixer framework (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Callable;

/** Runs an asynchronous fixer. */
public final class FixerCallable implements Callable<FixCompletion> {
    private final Fixer fixer;
    private final FixRequest request;
    private final FixState state;
    private final int kind;

    public FixerCallable(Fixer fixer, FixRequest request, FixState state, int kind) {
        this.fixer = fixer;
        this.request = request;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public FixCompletion call() {
        return fixer.apply(request, state, fixer.config);
    }
}
