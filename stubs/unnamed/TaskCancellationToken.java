// Stand-in for Play services' CancellationToken (outside library, not rebuilt here).
package unnamed;

/** Tells a running task that it should stop: its inner task completes when cancellation is requested. */
public final class TaskCancellationToken {
    /** Completes (with null) once cancellation is requested. */
    public final MutableResultTask holder = new MutableResultTask();
}
