/*
 * Routes a result bundle by the kind fixed at construction. Kind 0 treats the task as a
 * FastPairSession and releases the latch matching the event type, storing the nonce first for
 * nonce events. Any other kind treats the task as a FirmwareVersionTask and stores the firmware
 * version text the bundle carries.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;

import java.util.Objects;

import java.nio.charset.StandardCharsets;

/** To receive event callback. */
public final class BondEventListener implements BundleResultListener {
  private final int eventKind;

  public final BaseTask task;

  public BondEventListener(BaseTask task, int eventKind) {
    this.eventKind = eventKind;
    this.task = task;
  }

  @Override
  public void onResult(final Bundle result) {
    switch (eventKind) {
      case 0:
        Log.i("SassMessageStreamModule", "receive event " + BundleUtils2.getEventType(result));
        // requireNonNull throws NullPointerException when the bundle has no event type, after the
        // line above has already logged it as null.
        switch (Objects.requireNonNull(BundleUtils2.getEventType(result))) {
          case "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK":
            FastPairSession.releaseSignal(((FastPairSession) task).ackLatch);
            break;
          case "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SESSION_NONCE":
            // The nonce is stored before the waiting task is released, so it reads this nonce.
            ((FastPairSession) task).nonce = BundleUtils2.getNonce(result);
            FastPairSession.releaseSignal(((FastPairSession) task).nonceLatch);
            break;
          case "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_CAPABILITY":
            FastPairSession.releaseSignal(((FastPairSession) task).capabilityLatch);
            break;
          // Unlisted event types release no latch, so a task waiting on one keeps waiting.
          default:
            // Do nothing.
        }
        break;
      default:
        // Objects.equals tolerates a missing event type; events that don't match leave the stored
        // version unchanged.
        if (Objects.equals(
            BundleUtils2.getEventType(result),
            "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_DEVICE_INFORMATION_FIRMWARE_VERSION")) {
          byte[] additionalInfoData =
              result.getByteArray("com.google.android.libraries.bluetooth.fastpair.validator.EXTRA_MESSAGE_STREAM_FIRMWARE_VERSION");
          // A missing or empty byte array keeps the previous firmware version; otherwise the bytes
          // are decoded as UTF-8.
          if (additionalInfoData == null || additionalInfoData.length == 0) {
            Log.w("FirmwareVersionTask", "additional data is empty.");
            return;
          }
          ((FirmwareVersionTask) task).firmwareVersionRef.set(new String(additionalInfoData, StandardCharsets.UTF_8));
        }
        break;
    }
  }
}
