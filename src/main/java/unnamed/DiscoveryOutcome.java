/*
 * Holds the result of one discovery run, with every method synchronized on the instance: the first
 * offered address wins and close stops later offers.
 */
package unnamed;

/** Outcome of one classic discovery run: the first matching device, until the run is closed. */
public final class DiscoveryOutcome {
    private String address;
    private boolean closed;

    /** Keeps the first address offered while the run is open; true when it was kept. */
    public synchronized boolean offer(String foundAddress) {
        // A second match, or any offer after close, is refused, so the kept address never changes
        // once set.
        if (closed || address != null) {
            return false;
        }
        address = foundAddress;
        return true;
    }

    public synchronized String getAddress() {
        return address;
    }

    /** Ends the run; later devices are ignored. */
    public synchronized void close() {
        closed = true;
    }
}
