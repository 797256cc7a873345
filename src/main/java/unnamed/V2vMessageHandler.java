/*
 * Reacts to messages relayed from the other test device. Each callback bundle carries serialized
 * bytes, which are parsed into a SpotTestRequestMessage and dispatched by name. The default mode
 * handles requests by opening the latch a waiting step blocks on. Mode 0 handles results by
 * storing the payload bytes in the shared holder before opening the matching latch. Because the
 * holder is shared with the waiting thread, its type must match the mode: AtomicBoolean for the
 * default mode and AtomicReference for mode 0.
 */
package unnamed;

import android.os.Bundle;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class V2vMessageHandler implements PermissionResultCallback {
  private final int mode;
  public final SassSwitchActiveVerifier controller;
  public final Object resultHolder;
  public final CountDownLatch connectLatch;
  public final CountDownLatch switchLatch;
  public final CountDownLatch completeLatch;

  public V2vMessageHandler(SassSwitchActiveVerifier verifier, Object result, CountDownLatch connectSignal,
      CountDownLatch switchSignal, CountDownLatch completeSignal, int i) {
    mode = i;
    controller = verifier;
    resultHolder = result;
    connectLatch = connectSignal;
    switchLatch = switchSignal;
    completeLatch = completeSignal;
  }

  @Override
  public final void handle(Object object) {
    switch (mode) {
      default:
        Bundle bundle = (Bundle) object;
        byte[] serializedMessage = bundle.getByteArray(
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG");
        SpotTestRequestMessage message = FlagRegistry.parseMessage(serializedMessage);
        // Messages that fail to parse, or have the 2 bit of bitField0_ clear, are ignored, as are
        // names not listed below.
        if (message != null && (message.bitField0_ & 2) != 0) {
          CountDownLatch completionLatch = this.completeLatch;
          CountDownLatch offLatch = this.switchLatch;
          CountDownLatch onLatch = this.connectLatch;
          SassSwitchActiveVerifier controller = this.controller;
          String logMessage = controller.formatLog("[V2V connection] Receive V2V message: %s.", message.name_);
          controller.logInfo(logMessage);
          // Handles user actions.
          switch (message.name_) {
            case "REQUEST_FORCE_FAIL":
              // Fails the test case.
              ((AtomicBoolean) resultHolder).set(true);
              onLatch.countDown();
              offLatch.countDown();
              completionLatch.countDown();
              break;
            case "REQUEST_CONNECT":
              // Notifies user to connect the target device.
              onLatch.countDown();
              break;
            case "REQUEST_SWITCH_ACTIVE_TO_SECONDARY":
              // Notifies user to switch the active device to secondary device.
              offLatch.countDown();
              break;
            case "REQUEST_COMPLETE":
              // Ends the test case.
              completionLatch.countDown();
              break;
          }
        }
        break;
      case 0:
        Bundle bundle2 = (Bundle) object;
        byte[] serializedMessage2 = bundle2.getByteArray(
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG");
        SpotTestRequestMessage message2 = FlagRegistry.parseMessage(serializedMessage2);
        if (message2 != null && (message2.bitField0_ & 2) != 0) {
          Object payloadHolder = resultHolder;
          SassSwitchActiveVerifier controller = this.controller;
          String logMessage2 = controller.formatLog("[V2V connection] Receive V2V message: %s.", message2.name_);
          controller.logInfo(logMessage2);
          // Handles completion of user operation.
          switch (message2.name_) {
            case "RESULT_CONNECT":
              CountDownLatch connectDone = this.connectLatch;
              ((AtomicReference) payloadHolder).set(message2.payload_.toByteArray());
              connectDone.countDown();
              break;
            // The primary-switch result opens switchLatch, while the secondary-switch result opens
            // completeLatch. All results share one holder, so a later payload overwrites an
            // earlier one.
            case "RESULT_SWITCH_ACTIVE_TO_PRIMARY":
              CountDownLatch switchDone = this.switchLatch;
              ((AtomicReference) payloadHolder).set(message2.payload_.toByteArray());
              switchDone.countDown();
              break;
            case "RESULT_SWITCH_ACTIVE_TO_SECONDARY":
              CountDownLatch secondaryDone = this.completeLatch;
              ((AtomicReference) payloadHolder).set(message2.payload_.toByteArray());
              secondaryDone.countDown();
              break;
          }
        }
        break;
    }
  }
}
