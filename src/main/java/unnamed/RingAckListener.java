/*
 * Accepts only the first ring acknowledgement bundle. It stores that bundle and the
 * elapsed-realtime moment of arrival in the shared holders, and returns true. Once a value is
 * held, it rejects every later object.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/** Listener for ack response. */
public final class RingAckListener implements DeviceQuery {

  public final AtomicResponseHolder ackResponse;
  public final AtomicLong ackTimestamp;

  public RingAckListener(AtomicResponseHolder responseHolder, AtomicLong atomicLong) {
    ackResponse = responseHolder;
    ackTimestamp = atomicLong;
  }

  @Override
  public final boolean matches(Object obj) {
    AtomicResponseHolder responseHolder = ackResponse;
    if (responseHolder.value == null) {
      Bundle bundle = (Bundle) obj;
      if (AddressUtils.matches(
              "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK",
              BundleUtils2.getEventType(bundle))
          && AddressUtils.matches(
              "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_DEVICE_ACTION_RING",
              BundleUtils2.getStreamRequestType(bundle))) {
        // The elapsed-realtime clock is unaffected by wall-clock changes, so the timestamp can be
        // subtracted from a start time read from the same clock.
        ackTimestamp.set(SystemClock.elapsedRealtime());
        responseHolder.value = bundle;
        return true;
      }
    }
    return false;
  }
}
