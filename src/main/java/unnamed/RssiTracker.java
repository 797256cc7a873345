/*
 * Tracks one device's scans in a time window keyed by nanosecond timestamp and derives RSSI
 * statistics, distance, interval and transmit power from them. addScan stores each scan under its
 * timestamp and remembers it as latestScan. Each statistic first takes a timestamp-ordered
 * snapshot through getRecentScans and feeds it to RunningStats. Empty windows return
 * Integer.MIN_VALUE, or -1 for the interval, in place of a reading.
 */
package unnamed;

import java.time.Duration;
import java.util.Objects;

import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/** Wrapper class for storing and retrieving historic RSSI values. */
public final class RssiTracker {

  /**
   * The default window is 300 seconds.
   */
  private static final long DEFAULT_WINDOW_SECONDS = 5 * 60; // 5 minutes.

  /** Recent scans keyed by timestamp within the tracked time window. */
  public final TimeWindow window;

  public final ConsoleItem device;

  public BleSession latestScan;

  public int calibratedRssi;

  public RssiTracker(ConsoleItem device) {
    this(device, DEFAULT_WINDOW_SECONDS);
  }

  public RssiTracker(ConsoleItem device, long timeWindowSeconds) {
    TimeSource watchmanClock = TimeSources.SYSTEM;
    this.device = device;
    TimeWindowBuilder options = new TimeWindowBuilder();
    // The window length is given in nanoseconds; 300 seconds is 300,000,000,000 ns.
    options.setWindow(
        TimeWindowBuilder.toNanos(Duration.ofSeconds(timeWindowSeconds)), TimeUnit.NANOSECONDS);
    options.setTimeSource(watchmanClock);
    this.window = options.build();
  }

  /**
   * Takes the device from the scan and stores that scan as the first entry.
   */
  public RssiTracker(BleSession scan) {
    this(scan.getDevice());
    addScan(scan);
  }

  /**
   * If no scan yields a sample, Double.MIN_VALUE is added, so the count is never zero on return.
   */
  static RunningStats computeStats(List scans) {
    RunningStats stats = new RunningStats();
    Iterator scanIterator = scans.iterator();
    while (scanIterator.hasNext()) {
      BleSession scan1 = (BleSession) scanIterator.next();
      stats.add(scan1.getRssi());
    }
    if (stats.snapshot().count == 0L) {
      stats.add(Double.MIN_VALUE);
    }
    return stats;
  }

  public final int averageRssi() {
    ImmutableList scans = ImmutableList.copyOf(getRecentScans());
    if (scans.isEmpty()) {
      return Integer.MIN_VALUE;
    }
    RunningStats stats = computeStats(scans);
    Preconditions.checkArgument(stats.count != 0L);
    // The cast truncates toward zero: a mean of -60.7 becomes -60.
    return (int) stats.mean;
  }

  public final double distance() {
    return distanceFromRssi(averageRssi());
  }

  /**
   * Converts attenuation in dB to a distance factor of 10^(attenuation/20); with calibratedRssi 0
   * and rssi -61, attenuation is -41 + 61 = 20, giving 10.0.
   */
  public final double distanceFromRssi(int rssi) {
    double attenuation = (calibratedRssi - 41) - rssi;
    return Math.pow(10.0, attenuation / 20.0);
  }

  public final double rssiStdDev() {
    ImmutableList scans = ImmutableList.copyOf(getRecentScans());
    if (scans.size() < 2) {
      return 0.0;
    }
    RunningStats stats = computeStats(scans);

    StatsSnapshot snapshot = stats.snapshot();
    long n = snapshot.count;
    Preconditions.checkArgument(n > 1L);
    // Sample variance is the sum of squared deltas over n - 1: RSSI values -60 and -62 give a mean
    // of -61, a sum of 2, a variance of 2 and a result of about 1.414.
    double varianceDm2 = snapshot.sumOfSquaredDeltas;
    double variance =
        Double.isNaN(varianceDm2)
            ? Double.NaN
            : Preconditions.ensureNonNegative(varianceDm2) / (n - 1L);

    return Math.sqrt(variance);
  }

  public final int maxRssi() {
    ImmutableList scans = ImmutableList.copyOf(getRecentScans());
    if (scans.isEmpty()) {
      return Integer.MIN_VALUE;
    }
    RunningStats stats = computeStats(scans);
    Preconditions.checkArgument(stats.count != 0L);
    return (int) stats.max;
  }

  public final int minRssi() {
    ImmutableList scans = ImmutableList.copyOf(getRecentScans());
    if (scans.isEmpty()) {
      return Integer.MIN_VALUE;
    }
    RunningStats stats = computeStats(scans);
    Preconditions.checkArgument(stats.count != 0L);
    return (int) stats.min;
  }

  /**
   * Each gap is truncated to whole milliseconds before summing; timestamps of 0, 1.5e9 and 3.5e9
   * ns give 1500 + 2000 = 3500 ms over 2 gaps, so 1750.
   */
  public final int averageInterval() {
    ImmutableList scans = ImmutableList.copyOf(getRecentScans());
    if (scans.size() >= 2) {
      long totalInterval = 0;
      for (int i = 1; i < scans.size(); i++) {
        long d = ((BleSession) scans.get(i)).getTimestampNanos()
            - ((BleSession) scans.get(i - 1)).getTimestampNanos();
        TimeUnit unit = TimeUnit.NANOSECONDS;
        totalInterval += d / 1000000;
      }
      return (int) (totalInterval / (scans.size() - 1));
    } else {
      return -1;
    }
  }

  public final int currentTxPower() {
    try {
      // With no scan yet, or a scan without a scan record, the NullPointerException is turned into
      // Integer.MIN_VALUE.
      return latestScan.getScanRecord().getTxPowerLevel();
    } catch (NullPointerException e) {
      return Integer.MIN_VALUE;
    }
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }

    if (object == null) {
      return false;
    }
    if (!(object instanceof RssiTracker)) {
      return false;
    }
    RssiTracker other = (RssiTracker) object;
    if (device == null && other.device != null) {
      return false;
    }
    // Equality, like hashCode, depends only on the device, not on the stored scans.
    return device.equals(other.device);
  }

  @Override
  public final int hashCode() {
    return Objects.hashCode(device);
  }

  public final long getLastSeenAge() {
    return window.size();
  }

  public final List getRecentScans() {
    // The TreeMap orders scans oldest first by timestamp, and the immutable copy keeps callers
    // from seeing later changes to the window.
    return ImmutableList.copyOf(
        new TreeMap<>(
            ((MapTimeWindow) window).entries)
        .values());
  }

  /** Number of scans within the time window. */
  public final long getScanCount() {
    return getRecentScans().size();
  }

  public final boolean isEmpty() {
    return window.size() == 0L;
  }

  public final void addScan(BleSession scan) {
    // A scan with a timestamp already stored replaces the earlier scan, because put overwrites the
    // existing entry.
    Long timeStamp = scan.getTimestampNanos();

    ((MapTimeWindow) window).entries.put(timeStamp, scan);

    latestScan = scan;
  }
}
