/*
 * Repeating tick that, every 300 ms, turns the fragment's RSSI tracker into a distance estimate,
 * updates the distance and RSSI texts, appends a time and distance sample, and redraws the chart
 * with a sliding time window. On the first tick with data it also seeds the fragment's power
 * levels and enables the adjust and calibrate buttons.
 */
package unnamed;

import android.os.CountDownTimer;
import android.util.Log;
import android.widget.TextView;

import java.util.List;
import java.util.Locale;

final class TxPowerTimer extends CountDownTimer {
  final TxPowerCalFragment fragment;
  public TxPowerTimer(TxPowerCalFragment fragment) {
    // A total of Long.MAX_VALUE means it ticks until cancelled, so onFinish has nothing to do.
    super(Long.MAX_VALUE, 300L);
    this.fragment = fragment;
  }

  @Override
  public void onFinish() {
  }

  @Override
  public void onTick(long millisUntilFinished) {
    TxPowerCalFragment fragment = this.fragment;
    // Ticks return early while the tracker's last-seen age is below 2.
    if (fragment.txPowerModel.getLastSeenAge() < 2L) {
      return;
    }
    // Integer.MIN_VALUE marks a level that has not been read yet
    if (fragment.bleTxPowerLevel == Integer.MIN_VALUE) {
      int level = fragment.txPowerModel.currentTxPower();
      fragment.bleTxPowerLevel = level;
      // A tracker with no level yet falls back to 0, which is stored in both fields.
      if (level == Integer.MIN_VALUE) {
        Log.w("TxPowerLevelCalFragment", "bleTxPowerLevel no existed, uses " + 0 + " as default value.");
        level = 0;
        fragment.bleTxPowerLevel = 0;
      }
      fragment.txPowerLevel = level;
      fragment.distanceInput.setText(String.format(Locale.getDefault(), "%d", fragment.txPowerLevel));
      fragment.calibrateButton.setText(fragment.formatString(R.string.calibrate, Integer.toString(fragment.txPowerLevel)));
      fragment.calibrateButton.setEnabled(true);
      fragment.minusButton.setEnabled(true);
      fragment.plusButton.setEnabled(true);
    }
    RssiTracker txPowerModel = fragment.txPowerModel;
    // The current txPowerLevel is copied into the tracker before every estimate, so a changed
    // level affects the next distance.
    txPowerModel.calibratedRssi = fragment.txPowerLevel;
    double estimatedDistance = txPowerModel.distance();
    TextView distanceView = fragment.distanceView;
    Locale locale = Locale.getDefault();
    Object[] objArr = new Object[1];
    objArr[0] = estimatedDistance;
    distanceView.setText(fragment.formatString(R.string.current_estimated_distance, String.format(locale, "%.2f", objArr)));
    fragment.rssiView.setText(fragment.formatString(R.string.current_average_rssi, String.format(Locale.getDefault(), "%d", fragment.txPowerModel.averageRssi())));
    List timeList = fragment.timeList;
    // x is seconds since startTimeMillis; for example, 4500 ms elapsed gives 4.5.
    timeList.add(Double.valueOf((System.currentTimeMillis() - fragment.startTimeMillis) / 1000.0d));
    List distanceList = fragment.distanceList;
    distanceList.add(estimatedDistance);
    BaseChartRenderer axis = (LinearScaleRenderer) fragment.chart.a();
    double doubleValue = (Double) ObfuscatedBase.last(timeList);
    // The axis shows about the last ten seconds: a last sample at 12.3 gives bounds of 3.3 to 13.
    Double rangeStart = -10.0d + doubleValue + 1.0d;
    Double rangeEnd = Math.ceil(doubleValue);
    Bounds bounds = new Bounds(rangeStart, rangeEnd);
    ScaleConfig scaleConfig = axis.scaleConfig;
    scaleConfig.setFixed(true);
    scaleConfig.setBounds(bounds);
    fragment.chart.g(axis);
    fragment.chart.n(SeriesFactory.create(fragment.formatString(R.string.current_estimated_distance, ""), timeList, distanceList));
  }
}
