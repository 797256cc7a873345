/*
 * Stateful event filter that returns true only after it has seen two things: an Ack bundle for the
 * SASS switch-active request, and a multipoint switch event with code 1. They may come in either
 * order, and always on separate bundles, since the two tests need different event types. Both
 * flags only ever change from false to true, so an instance serves one wait, and the callers shown
 * create a new one for each wait. Mode 0 logs with the SwitchActiveSecondary tag and any other
 * mode with SwitchActivePrimary; the matching rules are the same in both.
 */
package unnamed;

import android.os.Bundle;

import java.util.Objects;

final class SwitchAckWaiter implements DeviceQuery {
  private final int mode;
  boolean ackReceived;
  boolean switchReceived;
  final SassSwitchActiveVerifier controller;

  public SwitchAckWaiter(SassSwitchActiveVerifier verifier, int i) {
    mode = i;
    controller = verifier;
    ackReceived = false;
    switchReceived = false;
  }

  @Override
  public final boolean matches(Object object) {
    switch (mode) {
      default:
        // The Ack test needs all three: the Ack event type, the switch-active request type, and
        // isAck true. A bundle with isAck false leaves ackReceived false.
        if (!ackReceived) {
          Bundle ackBundle = (Bundle) object;
          if (Objects.equals(BundleUtils2.getEventType(ackBundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK") && Objects.equals(BundleUtils2.getRequestType(ackBundle), "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SWITCH_ACTIVE") && BundleUtils2.isAck(ackBundle)) {
            ackReceived = true;
            SassSwitchActiveVerifier controllerRef = controller;
            String logMessage = controllerRef.prefixLog("[SwitchActivePrimary] Receive Ack.");
            controllerRef.logInfo(logMessage);
          }
        }
        if (!switchReceived) {
          Bundle switchAck = (Bundle) object;
          // Code 1 is logged as a switch to this device. Code 2, which SwitchEventPredicate
          // accepts, is logged as a switch to another device.
          if (Objects.equals(BundleUtils2.getEventType(switchAck), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT") && BundleUtils2.getEventCode(switchAck) == 1) {
            switchReceived = true;
            SassSwitchActiveVerifier controllerRef2 = controller;
            // The log uses the part of the event-type constant after its first 58 characters.
            Object args = "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT".substring(58);
            String logMessage2 = controllerRef2.formatLog("[SwitchActivePrimary] Receive %s to this device.", args);
            controllerRef2.logInfo(logMessage2);
          }
        }
        // For example, if the switch event comes first, this returns false. The later Ack bundle
        // then sets the second flag, and the call returns true.
        boolean allDone = ackReceived && switchReceived;
        return allDone;
      case 0:
        // Same checks as the default branch; only the log tag differs.
        if (!ackReceived) {
          Bundle ackBundle3 = (Bundle) object;
          if (Objects.equals(BundleUtils2.getEventType(ackBundle3), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_ACK") && Objects.equals(BundleUtils2.getRequestType(ackBundle3), "com.google.android.libraries.bluetooth.fastpair.validator.REQUEST_TYPE_SASS_SWITCH_ACTIVE") && BundleUtils2.isAck(ackBundle3)) {
            ackReceived = true;
            SassSwitchActiveVerifier controllerRef3 = controller;
            String logMessage3 = controllerRef3.prefixLog("[SwitchActiveSecondary] Receive Ack.");
            controllerRef3.logInfo(logMessage3);
          }
        }
        if (!switchReceived) {
          Bundle switchBundle = (Bundle) object;
          if (Objects.equals(BundleUtils2.getEventType(switchBundle), "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT") && BundleUtils2.getEventCode(switchBundle) == 1) {
            switchReceived = true;
            SassSwitchActiveVerifier controllerRef4 = controller;
            Object args2 = "com.google.android.libraries.bluetooth.fastpair.validator.EVENT_TYPE_MESSAGE_STREAM_SASS_NOTIFY_MULTIPOINT_SWITCH_EVENT".substring(58);
            String logMessage4 = controllerRef4.formatLog("[SwitchActiveSecondary] Receive %s to this device.", args2);
            controllerRef4.logInfo(logMessage4);
          }
        }
        boolean completed = ackReceived && switchReceived;
        return completed;
    }
  }
}
