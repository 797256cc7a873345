/*
 * Handles replies from the validator connection service on the verifier's behalf, turning them
 * into latch releases and log lines. What 1 carries a typed callback; for type 9 its payload is
 * parsed into a request message. A secondary report is then logged step by step, and a switch-back
 * status releases or force-fails the latches that its result code selects. What 4 ends the bind
 * wait, and what 5 answers the V2V check.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.util.Locale;

final class SwitchBackMessageHandler extends Handler {
  final SassSwitchBackVerifier owner;

  public SwitchBackMessageHandler(SassSwitchBackVerifier owner, Looper looper) {
    super(looper);
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message message) {
    switch (message.what) {
      case 1:
        SassSwitchBackVerifier verifier = owner;
        Bundle bundle = message.getData();
        int type = FlagRegistry.messageType(message);
        Log.i("SassSwitchBackVerModule", String.format("receive: %s", FlagRegistry.typeName(type)));
        switch (type) {
          case 9:
            byte[] array = bundle.getByteArray(
                "com.google.location.nearby.apps.fastpair.validator.EXTRA_CALLBACK_MSG");
            SpotTestRequestMessage msg = FlagRegistry.parseResponse(array);
            if (msg == null) {
              // An unparsable payload is dropped without logging.
              break;
            }
            if (FlagRegistry.isSecondaryReport(msg, "switch back single-point") ||
                FlagRegistry.isSecondaryReport(msg, "switch back multi-point")) {
              SpotTestRequestMessage report = msg;
              verifier.logInfo("-- Secondary Report --");
              // retryCount_ is printed as the step number and errorCode_ as the latency. For
              // example, an enabled item with 4 and 1200 prints "step[4] pass, latency: 1200 ms".
              for (SpotTestStatusMessage item : (Iterable<SpotTestStatusMessage>) report.items_) {
                if (item.enabled_) {
                  verifier.logInfo(String.format(Locale.getDefault(),
                      "step[%d] pass, latency: %d ms",
                      item.retryCount_,
                      item.errorCode_));
                } else {
                  verifier.logFailure(String.format(Locale.getDefault(),
                      "step[%d] failed, reason: %s, latency: %d ms",
                      item.retryCount_,
                      item.message_,
                      item.errorCode_));
                }
              }
              verifier.logInfo("-- Secondary Report --");
              break;
            }
            if (FlagRegistry.isSwitchBack(msg, "switch back single-point")) {
              int resultCode = FlagRegistry.resultCode(msg);
              // Single-point: code 3 starts the secondary's script. Code -1 sets forceFailed and
              // counts each count-2 latch down twice, so both primary waits return at once. Other
              // codes are ignored.
              if (resultCode == 3) {
                SassSwitchBackVerifier.releaseLatch(verifier.secondaryLatch);
                break;
              }
              if (resultCode == -1) {
                verifier.forceFailed = true;
                SassSwitchBackVerifier.releaseLatch(verifier.disconnectedLatch);
                SassSwitchBackVerifier.releaseLatch(verifier.disconnectedLatch);
                SassSwitchBackVerifier.releaseLatch(verifier.connectedLatch);
                SassSwitchBackVerifier.releaseLatch(verifier.connectedLatch);
              }
              break;
            }
            if (FlagRegistry.isSwitchBack(msg, "switch back multi-point")) {
              int resultCode = FlagRegistry.resultCode(msg);
              // Multipoint: codes -1 and 4 both release the primary's wait, and forceFailed tells
              // them apart. Code 2 starts the secondary's script.
              if (resultCode == -1) {
                verifier.forceFailed = true;
                SassSwitchBackVerifier.releaseLatch(verifier.multiConnectLatch);
              } else if (resultCode == 2) {
                SassSwitchBackVerifier.releaseLatch(verifier.secondaryLatch);
              } else if (resultCode == 4) {
                SassSwitchBackVerifier.releaseLatch(verifier.multiConnectLatch);
              }
            }
            break;
          default:
            break;
        }
        break;
      case 4:
        SassSwitchBackVerifier.releaseLatch(owner.bindLatch);
        break;
      case 5:
        // A false state leaves v2vLatch untouched, so checkV2vConnection times out after 500 ms
        // and aborts.
        if (message.getData().getBoolean(
            "com.google.location.nearby.apps.fastpair.validator.EXTRA_V2V_CONNECTION_STATE")) {
          SassSwitchBackVerifier.releaseLatch(owner.v2vLatch);
        }
        break;
      default:
        Log.w("SassSwitchBackVerModule", "unexpected msg");
        break;
    }
  }
}
