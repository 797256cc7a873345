/*
 * Catches two responses to one ring request: the first ring ACK, stamped with elapsed realtime,
 * and the first ring state event. Each holder is filled only once. matches returns true only for
 * the object that fills a holder, and a single object fills at most one holder.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.concurrent.atomic.AtomicLong;

/** Listener for the ring state. */
public final class RingStateListener implements DeviceQuery {

  public final AtomicResponseHolder ackResponse;
  public final AtomicLong ackTimestamp;
  public final AtomicResponseHolder ringStateResponse;

  public RingStateListener(
      AtomicResponseHolder ackResponse,
      AtomicLong ackTimestamp,
      AtomicResponseHolder ringStateResponse
    ) {
    this.ackResponse = ackResponse;
    this.ackTimestamp = ackTimestamp;
    this.ringStateResponse = ringStateResponse;
  }

  @Override
  public final boolean matches(Object obj) {
    AtomicResponseHolder responseHolder = ackResponse;
    // An ACK bundle returns true before the state check, so it can never be taken as the ring
    // state.
    if (responseHolder.value == null) {
      Bundle bundle = (Bundle) obj;
      if (AddressUtils.matches(
              "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK",
              BundleUtils2.getEventType(bundle))
          && AddressUtils.matches(
              "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_DEVICE_ACTION_RING",
              BundleUtils2.getStreamRequestType(bundle))) {
        ackTimestamp.set(SystemClock.elapsedRealtime());
        responseHolder.value = bundle;
        return true;
      }
    }
    // Control reaches this line when the ACK is already held or the object is not the ACK. Once
    // the state is held, every later object is rejected.
    if (ringStateResponse.value != null) return false;
    Bundle bundle = (Bundle) obj;
    if (!AddressUtils.matches(
        "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_DEVICE_ACTION_RING_STATE",
        BundleUtils2.getEventType(bundle))) {
      return false;
    }
    ringStateResponse.value = bundle;
    return true;
  }
}
