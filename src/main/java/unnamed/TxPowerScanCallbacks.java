/*
 * Narrows scan results to one device and feeds them into the calibration fragment's shared fields,
 * which the start button clears for each new run.
 */
package unnamed;

/**
 * Scan callbacks of the TX power calibration screen: the first device seen is the one calibrated,
 * and each of its results is added to the screen's RSSI tracker; the first one starts the ticker.
 */
final class TxPowerScanCallbacks extends Callbacks {

  final TxPowerCalFragment fragment;

  public TxPowerScanCallbacks(TxPowerCalFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onScanResult(int callbackType, BleSession result) {
    TxPowerCalFragment fragment = this.fragment;
    String address = result.getConsoleItem().address;
    // Only the first result after a reset sets the address. For example, results from A and then B
    // lock onto A and drop every later B.
    if (fragment.address == null) {
      fragment.address = address;
    }
    // Results of other devices are left out.
    if (!fragment.address.equals(address)) {
      return;
    }
    // The first matching result seeds the tracker through its constructor rather than addScan. The
    // ticker starts only once per run, because the tracker is non-null afterwards.
    if (fragment.txPowerModel == null) {
      fragment.txPowerModel = new RssiTracker(result);
      // The ticker reads the tracker, so it starts with the first result.
      fragment.ticker.start();
    } else {
      fragment.txPowerModel.addScan(result);
    }
  }
}
