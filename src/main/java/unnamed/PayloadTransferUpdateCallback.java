/*
 * Forwards a payload transfer update event to a PayloadUpdateHandler, passing the event's endpoint
 * id and update object to onPayloadTransferUpdate.
 */
package unnamed;

import com.google.android.gms.nearby.internal.connection.OnPayloadTransferUpdateParams;

final class PayloadTransferUpdateCallback extends BaseCallback {
   final OnPayloadTransferUpdateParams params;

   public PayloadTransferUpdateCallback(OnPayloadTransferUpdateParams params) {
      this.params = params;
   }

   @Override
   public final void accept(Object target) {
      PayloadUpdateHandler handler = (PayloadUpdateHandler)target;
      OnPayloadTransferUpdateParams params = this.params;
      handler.onPayloadTransferUpdate(params.endpointId, params.update);
   }
}
