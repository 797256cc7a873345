/*
 * Decides, when a scan window ends, whether to proceed or scan once more. If a device is already
 * tracked or a retry was already made, it posts onFound. Otherwise it marks the retry, restarts
 * the activity's scan, and schedules a second window of half the timeout whose end reposts this
 * same task. The controller's retryCount is what stops the retry from repeating.
 */
package unnamed;

import java.util.function.BiConsumer;

final class RetryScanTask implements Runnable {
  final Runnable onFound;
  final long timeoutMs;
  final BiConsumer scanCallback;
  final PairingController owner;

  public RetryScanTask(final PairingController controller, Runnable onFound, long timeoutMs, BiConsumer scanCallback) {
    this.onFound = onFound;
    this.timeoutMs = timeoutMs;
    this.scanCallback = scanCallback;
    owner = controller;
  }

  @Override
  public void run() {
    PairingController controller = owner;
    if (controller.rssiTracker != null || controller.retryCount > 0) {
      controller.logInfo("Device found, skipping retry");
      controller.post(onFound);
    } else {
      // Restart the scan once with half of the original timeout.
      controller.retryCount = 1;
      controller.activity.stopScan();
      controller.activity.startScan();

      // For example, a 10000 ms timeout gives a 5000 ms second window.
      long halfTimeout = (timeoutMs >> 1);
      BiConsumer callback = scanCallback;
      DeferredTask2 retryTask = new DeferredTask2(this, 7);

      controller.scheduleScan(halfTimeout, callback, retryTask);
    }
  }
}
