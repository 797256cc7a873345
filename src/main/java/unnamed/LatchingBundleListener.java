/*
 * Adds each bundle that passes the filter to the shared list and counts the latch down, so a
 * thread awaiting the latch wakes once the wanted number of matches has arrived.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/** A {@link BundleResultListener} which collects accepted bundles until its latch reaches zero. */
public final class LatchingBundleListener implements BundleResultListener {
  public final CountDownLatch latch;
  public final DeviceQuery filter;
  public final List<Bundle> results;

  public LatchingBundleListener(
      CountDownLatch latch, DeviceQuery filter, List<Bundle> results) {
    this.latch = latch;
    this.filter = filter;
    this.results = results;
  }

  @Override
  public void onResult(Bundle result) {
    // Once the latch reaches zero, later bundles are dropped; with a latch of 1, only the first
    // match is kept.
    if (latch.getCount() == 0 || !filter.matches(result)) {
      return;
    }
    results.add(result);
    latch.countDown();
  }
}
