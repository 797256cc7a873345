/*
 * Handles an endpoint-lost event by passing its endpoint id to the static
 * CallbackWrapper.logEndpointLost; the target is only cast, never called.
 */
package unnamed;

import com.google.android.gms.nearby.internal.connection.OnEndpointLostParams;

final class EndpointLostCallback extends BaseCallback {
   final OnEndpointLostParams lostParams;

   public EndpointLostCallback(OnEndpointLostParams params) {
      this.lostParams = params;
   }

   @Override
   public final void accept(Object target) {
      CallbackWrapper wrapper = (CallbackWrapper)target;
      CallbackWrapper.logEndpointLost(this.lostParams.endpointId);
   }
}
