/*
 * Holds the parameters of a bandwidth-change event and applies them to an EndpointCallback target
 * by calling its onStop. The parameters are fixed at construction, and accept reads them from the
 * stored object each time it runs.
 */
package unnamed;

import com.google.android.gms.nearby.internal.connection.OnBandwidthChangedParams;

final class BandwidthChangedCallback extends BaseCallback {
   final OnBandwidthChangedParams bandwidthParams;

   public BandwidthChangedCallback(OnBandwidthChangedParams params) {
      this.bandwidthParams = params;
   }

   @Override
   public final void accept(Object target) {
      // The target must be an EndpointCallback; any other object makes this cast throw
      // ClassCastException.
      EndpointCallback callback = (EndpointCallback)target;
      OnBandwidthChangedParams params = this.bandwidthParams;
      String endpointId = params.endpointId;
      int bandwidth = params.bandwidth;
      int cause = params.cause;
      int previousBandwidth = params.previousBandwidth;
      int mediumId = params.mediumId;
      int mediumType = params.mediumType;
      int reason = params.reason;
      int status = params.status;
      int errorCode = params.errorCode;
      String endpointName = params.endpointName;
      String serviceId = params.serviceId;
      int timeoutMs = params.timeoutMs;
      int sequence = params.sequence;
      // The call takes no arguments, so no field of the event reaches the target.
      callback.onStop();
   }
}
