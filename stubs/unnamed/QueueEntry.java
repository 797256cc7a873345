// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package unnamed;

/** An entry of the metric queue whose pending data is fetched on schedule. */
public interface QueueEntry {
    ListenableFuture fetch();
}
