// Stand-in for a holder of a Play services client and its task-to-future adapter (outside library, not rebuilt here).
package unnamed;

/** Holds an API client. */
public final class ApiClientHolder {
    public final Object api;

    public ApiClientHolder(Object api) {
        this.api = api;
    }

    /** A future that ends as the task ends. */
    public static ListenableFuture toFuture(ResultTask task) {
        ValueHolderFuture future = new ValueHolderFuture(task);
        task.addCompleteListener(TaskExecutors.DIRECT, new CompletionForwarder(future));
        return future;
    }
}
