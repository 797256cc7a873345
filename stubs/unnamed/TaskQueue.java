// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** Metric queue: entries whose pending data is fetched on schedule, and the results collected. */
public final class TaskQueue {
    public final Set entries = new CopyOnWriteArraySet();
    public final Executor executor;
    public final List collected = new ArrayList();
    public final TaskQueueOptions options;

    public TaskQueue(TaskQueueOptions options) {
        this.options = options;
        this.executor = Executors.newSingleThreadExecutor();
    }

    public void add(QueueEntry entry) {
        entries.add(entry);
    }

    /** Keeps a fetched result. */
    public synchronized void collect(Object result) {
        collected.add(result);
    }
}
