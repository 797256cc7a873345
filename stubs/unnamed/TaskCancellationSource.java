// Stand-in for Play services' CancellationTokenSource (outside library, not rebuilt here).
package unnamed;

/** Owns the cancellation token handed to a task; the token is cancelled through its inner task. */
public final class TaskCancellationSource {
    /**
     * There is no cancel() or getToken() here, unlike CancellationTokenSource.
     */
    public final TaskCancellationToken holder = new TaskCancellationToken();
}
