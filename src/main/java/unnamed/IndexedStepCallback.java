/*
 * Runs as a chained step: apply receives the map from component to state produced by the previous
 * read. It logs one success line per entry and returns an already completed future, so the chain
 * goes on at once.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Step after a components-state read of a ReadComponentsStateTask (kind 3): reports each
 * component's state for the numbered attempt (1 while ringing, 2 after stopping) through the
 * task's logger; a read with no component fails the step. The step's value is null, as the next
 * steps of the task take none.
 */
public final class IndexedStepCallback implements Function2 {
    private final ReadComponentsStateTask task;
    private final int attempt;

    public IndexedStepCallback(ReadComponentsStateTask task, int attempt, int kind) {
        this.task = task;
        this.attempt = attempt;
    }

    @Override
    public ListenableFuture apply(Object input) {
        Map states = (Map) input;
        // An empty map counts as a failure, so the chain stops with a ValidationException.
        if (states.isEmpty()) {
            return DeviceTypeValues.failedFuture(new ValidationException("No components' state read"));
        }
        Iterator iterator = states.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // Entries are logged in the map's iteration order, one line each, such as "Attempt 2,
            // " followed by the component's description, a colon and its state.
            task.store.reportSuccess("Attempt " + attempt + ", "
                + ComponentUtils.describe((DeviceComponent) entry.getKey()) + ": " + entry.getValue());
        }
        return CompletedFuture.NULL;
    }
}
