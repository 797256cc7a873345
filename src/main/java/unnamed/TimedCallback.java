/*
 * With kind 0, records SystemClock.elapsedRealtime() into an AtomicReference and rings for
 * ValidatorImpl.ringingDuration in whole seconds. Any other kind rings the DeviceComponent held in
 * ref.
 */
package unnamed;

import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicReference;

public final class TimedCallback implements CapabilityChecker {
  /**
   * AtomicReference<Long> for kind 0, DeviceComponent otherwise.
   */
  public final Object ref;
  private final int kind;

  public TimedCallback(Object reference, int i) {
    this.kind = i;
    this.ref = reference;
  }

  @Override
  public final ListenableFuture checkCapability(FileSnapshotKeys fileSnapshotKeys) {
    FileSnapshotKeys fileSnapshotKeys2 = fileSnapshotKeys;
    if (kind != 0) {
      ConnectionLogger forConsole = ValidatorImpl.LOGGER;
      return fileSnapshotKeys2.ringComponent((DeviceComponent) ref);
    }
    // Remember when ringing was started.
    Long valueOf = SystemClock.elapsedRealtime();
    ((AtomicReference<Long>) this.ref).set(valueOf);
    // toSeconds drops the fraction, so a 2.5-second duration rings for 2 seconds.
    return fileSnapshotKeys2.ringForSeconds((int) ValidatorImpl.ringingDuration.toSeconds());
  }
}
