/*
 * Function that chains one authenticated check for each component combination in the input Set,
 * with every stage on the task's executor. Checks run strictly one after another, because each
 * transformAsync waits for the stage before it. A session step is inserted between consecutive
 * checks, never before the first. The returned future ends with the last stage's value, or fails
 * at the first failing stage, which skips the stages after it.
 */
package unnamed;

import java.util.Iterator;
import java.util.Set;

/**
 * Authentication step over the detected component combinations (kind 2): each combination's
 * beacon parameters are read with authentication, one after another, with a session step
 * between two combinations; the attempt number goes on to the state check.
 */
public final class RetryFunction implements Function2 {
    private final AuthValidationTask task;
    private final int attemptNumber;

    public RetryFunction(Object task, int attemptNumber, int kind) {
        // The cast fails here, at construction, when task is not an AuthValidationTask.
        this.task = (AuthValidationTask) task;
        this.attemptNumber = attemptNumber;
    }

    @Override
    public ListenableFuture apply(Object input) {
        // Starts from an already completed future so the first check can begin at once; an empty
        // set returns this future with nothing added.
        FluentFuture chain = FluentFuture.from(CompletedFuture.EMPTY);
        boolean first = true;
        Iterator iterator = ((Set) input).iterator();
        while (iterator.hasNext()) {
            // Filters are built while the chain is assembled, before any check runs.
            ComponentFilter filter = ComponentFilter.of((ComponentCallbackInput) iterator.next());
            // For three combinations the chain becomes check, session, check, session, check.
            if (!first) {
                chain = chain.transformAsync(new ValidationCallback(task.sessionFlow, 17), task.executor);
            }
            first = false;
            // The previous stage's value is ignored; each lambda captures the filter of its own
            // iteration.
            chain = chain.transformAsync(unused -> task.checkWithFilter(filter, attemptNumber), task.executor);
        }
        return chain;
    }
}
