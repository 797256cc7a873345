// Stand-in for Guava's Ticker (outside library, not rebuilt here).
package unnamed;

/** A source of nanosecond time readings, for measuring elapsed time. */
public abstract class TimeSource {
    protected TimeSource() {
    }

    public abstract long read();
}
