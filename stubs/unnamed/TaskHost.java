// Stand-in for the phenotype flag library (outside library, not rebuilt here).
package unnamed;

import java.util.concurrent.Executor;

/** A value holder with the executor its tasks run on. */
public final class TaskHost {
    public final Object holder;
    public final Executor executor;

    public TaskHost(Object holder, Executor executor) {
        this.holder = holder;
        this.executor = executor;
    }
}
