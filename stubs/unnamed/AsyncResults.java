// Stand-in for Play services' Tasks helpers (outside library, not rebuilt here).
package unnamed;

import java.util.Collection;

/** Combines tasks. */
public final class AsyncResults {
    private AsyncResults() {
    }

    /** Returns a task that ends once every given task has ended (see {@link WhenAllListener}). */
    public static ResultTask whenAll(Collection tasks) {
        MutableResultTask all = new MutableResultTask();
        // A null collection throws here; Play services' Tasks.whenAll treats it as empty.
        if (tasks.isEmpty()) {
            all.setResult(null);
            return all;
        }
        for (Object task : tasks) {
            if (task == null) {
                throw new NullPointerException("null tasks are not accepted");
            }
        }
        WhenAllListener listener = new WhenAllListener(tasks.size(), all);
        for (Object task : tasks) {
            ResultTask each = (ResultTask) task;
            each.addSuccessListener(TaskExecutors.DIRECT, listener);
            each.addFailureListener(TaskExecutors.DIRECT, listener);
            each.addCancelListener(TaskExecutors.DIRECT, listener);
        }
        return all;
    }
}
