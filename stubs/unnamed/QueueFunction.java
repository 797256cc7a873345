// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** Hands each fetched queue entry result to the queue. */
public final class QueueFunction implements Callback2 {
    private final TaskQueue queue;
    private final int kind;

    public QueueFunction(TaskQueue queue, int kind) {
        this.queue = queue;
        this.kind = kind;
    }

    @Override
    public Object apply(Object result) {
        queue.collect(result);
        return result;
    }
}
