/*
 * Callable used as a completion marker for combined futures: kind 0 returns null, and any other
 * kind throws IllegalStateException.
 */
package unnamed;

import java.util.concurrent.Callable;

/**
 * Combiner run once every combined future has succeeded; kind 0 (the per-flag load chains) only
 * marks completion and carries no value.
 */
public final class ResultTransformer implements Callable<Void> {
    private final int kind;

    public ResultTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public Void call() {
        // Only kind 0 is accepted; kind 3, for example, throws "Unknown kind 3".
        if (kind != 0) {
            throw new IllegalStateException("Unknown kind " + kind);
        }
        // The combined future therefore completes with a null Void.
        return null;
    }
}
