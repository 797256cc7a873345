// Stand-in for AppDoctor's fixer-run result (outside library, not rebuilt here).
package unnamed;

/** The outcome of running the fixers: whether any applied, and a future done once they finish. */
public final class TaskCombiner {
    public final boolean anyApplied;
    public final ListenableFuture done;

    public TaskCombiner(boolean anyApplied, ListenableFuture done) {
        this.anyApplied = anyApplied;
        this.done = done;
    }
}
