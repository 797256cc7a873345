/*
 * Re-delivers a stored PayloadTransferUpdate for one endpoint to a PayloadUpdateHandler, sending a
 * fresh copy each time accept runs.
 */
package unnamed;

import com.google.android.gms.nearby.connection.PayloadTransferUpdate;

final class PayloadTransferUpdateSender extends BaseCallback {
   final String endpointId;
   final PayloadTransferUpdate update;

   public PayloadTransferUpdateSender(String endpointId, PayloadTransferUpdate update) {
      this.endpointId = endpointId;
      this.update = update;
   }

   @Override
   public final void accept(Object target) {
      PayloadUpdateHandler handler = (PayloadUpdateHandler)target;
      // Copy of the stored update, re-sent with status 2
      PayloadTransferUpdate copy = new PayloadTransferUpdate(0);
      copy.payloadId = this.update.payloadId;
      // The status copied here is overwritten just below, so the delivered copy always carries 2,
      // while the stored update keeps its own status.
      copy.status = this.update.status;
      copy.bytesTransferred = this.update.bytesTransferred;
      copy.totalBytes = this.update.totalBytes;
      copy.status = 2;
      handler.onPayloadTransferUpdate(this.endpointId, copy);
   }
}
