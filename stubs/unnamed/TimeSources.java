// Stand-in for Guava's Ticker.systemTicker() (outside library, not rebuilt here).
package unnamed;

/** Holds the TimeSource reading System.nanoTime. */
public final class TimeSources {
    public static final TimeSource SYSTEM = new TimeSource() {
        @Override
        public long read() {
            return System.nanoTime();
        }
    };

    private TimeSources() {
    }
}
