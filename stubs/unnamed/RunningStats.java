// Stand-in for Guava's StatsAccumulator (outside library, not rebuilt here).
package unnamed;

/** Accumulates count, mean, sum of squared deltas, min and max of added values (Welford). */
public final class RunningStats {
    public long count = 0;
    /**
     * Public here, unlike Guava, whose mean() throws IllegalStateException while count is 0; read
     * directly on an empty accumulator this field gives 0.0.
     */
    public double mean = 0.0;
    public double sumOfSquaredDeltas = 0.0;
    public double min = Double.NaN;
    public double max = Double.NaN;

    public RunningStats() {
    }

    public void add(double value) {
        if (count == 0) {
            count = 1;
            mean = value;
            min = value;
            max = value;
            if (!Double.isFinite(value)) {
                sumOfSquaredDeltas = Double.NaN;
            }
            return;
        }
        count++;
        if (Double.isFinite(value) && Double.isFinite(mean)) {
            double delta = value - mean;
            mean += delta / count;
            sumOfSquaredDeltas += delta * (value - mean);
        } else {
            mean = nonFiniteMean(mean, value);
            sumOfSquaredDeltas = Double.NaN;
        }
        min = Math.min(min, value);
        max = Math.max(max, value);
    }

    private static double nonFiniteMean(double previousMean, double value) {
        if (Double.isFinite(previousMean)) {
            return value;
        }
        if (Double.isFinite(value) || previousMean == value) {
            return previousMean;
        }
        return Double.NaN;
    }

    public StatsSnapshot snapshot() {
        return new StatsSnapshot(count, mean, sumOfSquaredDeltas, min, max);
    }
}
