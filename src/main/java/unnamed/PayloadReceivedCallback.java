/*
 * Handles a received payload for a PayloadUpdateHandler. It logs the endpoint and payload ids,
 * then tries to parse the payload bytes as a SpotTestRequestMessage. On success it logs the
 * message's event name, item and step, records the payload id on the handler, and sends the
 * message to the connection manager's state listener as callback message 9.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.nearby.internal.connection.OnPayloadReceivedParams;

final class PayloadReceivedCallback extends BaseCallback {
   final OnPayloadReceivedParams params;
   final FilePayload payloadState;

   public PayloadReceivedCallback(OnPayloadReceivedParams params, FilePayload payloadState) {
      this.params = params;
      this.payloadState = payloadState;
   }

   @Override
   public final void accept(Object target) {
      PayloadUpdateHandler handler = (PayloadUpdateHandler)target;
      String endpointId = this.params.endpointId;
      FilePayload payload = this.payloadState;
      long payloadId = payload.payloadId;
      Log.i("ValidatorConMgr", String.format("onPayloadReceived(endpointId=%s, payload=%d)", endpointId, payloadId));
      byte[] bytes = payload.payloadBytes;
      // A payload without bytes, or whose bytes parseMessage turns into null, is only logged and
      // goes no further.
      if (bytes != null) {
         SpotTestRequestMessage message = FlagRegistry.parseMessage(bytes);
         if (message != null) {
            // The name is used only in the log line. Normalized types 0 and 1 both log as no
            // error, and any value outside 0 to 5 falls to the last branch; for example, 7 logs
            // EVENT_TYPE_COMMUNICATION_TEST.
            int eventType = CommonUtils.normalizeEventType(message.type_);
            String eventName;
            if (eventType == 0 || eventType == 1) {
               eventName = "EVENT_TYPE_NO_ERROR";
            } else if (eventType == 2) {
               eventName = "EVENT_TYPE_TEST";
            } else if (eventType == 3) {
               eventName = "EVENT_TYPE_REPORT";
            } else if (eventType == 4) {
               eventName = "EVENT_TYPE_CLOCK_REQUEST";
            } else if (eventType == 5) {
               eventName = "EVENT_TYPE_CLOCK_RESPONSE";
            } else {
               eventName = "EVENT_TYPE_COMMUNICATION_TEST";
            }
            Log.i("ValidatorConMgr", String.format("Payload: event=%s, item=%s, step=%s", eventName, message.name_, message.count_));
            handler.payloadId = payloadId;
            handler.connectionManager.stateListener.sendCallbackMessage(9, message);
         }
      }

   }
}
