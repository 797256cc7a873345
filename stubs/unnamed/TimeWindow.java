// Stand-in for Guava's Cache (outside library, not rebuilt here).
package unnamed;

/** A cache whose entries are dropped a fixed time after they were written. */
public abstract class TimeWindow {
    TimeWindow() {
    }

    /** Number of entries not yet expired. */
    public abstract long size();
}
