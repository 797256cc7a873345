// Stand-in for Guava's Stats (outside library, not rebuilt here).
package unnamed;

/** Count and sum of squared deltas from the mean of a set of values, as taken by RunningStats. */
public final class StatsSnapshot {
    public final long count;
    public final double mean;
    public final double sumOfSquaredDeltas;
    public final double min;
    public final double max;

    StatsSnapshot(long count, double mean, double sumOfSquaredDeltas, double min, double max) {
        this.count = count;
        this.mean = mean;
        this.sumOfSquaredDeltas = sumOfSquaredDeltas;
        this.min = min;
        this.max = max;
    }
}
