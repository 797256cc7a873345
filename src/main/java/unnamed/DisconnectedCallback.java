/*
 * Tells an EndpointCallback that the endpoint named in a disconnect event is gone, calling
 * onEndpointLost with only its id.
 */
package unnamed;

import com.google.android.gms.nearby.internal.connection.OnDisconnectedParams;

final class DisconnectedCallback extends BaseCallback {
   final OnDisconnectedParams disconnectedParams;

   public DisconnectedCallback(OnDisconnectedParams params) {
      this.disconnectedParams = params;
   }

   @Override
   public final void accept(Object target) {
      ((EndpointCallback)target).onEndpointLost(this.disconnectedParams.endpointId);
   }
}
