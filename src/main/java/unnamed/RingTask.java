/*
 * A contract for the step that rings a target, given the start time and the session that tracks
 * it.
 */
package unnamed;

interface RingTask {
    ListenableFuture ring(ScanFutureProvider target, long startedAt, RingSession session);
}
