/*
 * Abstract base for a concrete channel: the executor is fixed at construction, and readState
 * returns a future for each numbered request, which callers continue on that executor.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * A connected tag's component channel: reads the raw value of a numbered state request; the
 * answers are parsed on the reader's own executor.
 */
public abstract class ComponentReader {
    public final Executor executor;

    protected ComponentReader(Executor executor) {
        this.executor = executor;
    }

    /** Reads the raw answer of a state request with its argument. */
    public abstract FluentFuture readState(int request, ByteString argument);
}
