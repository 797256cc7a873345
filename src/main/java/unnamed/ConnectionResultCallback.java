/*
 * Delivers a connection result through an EndpointCallback's onEndpointFound. The Status supplied
 * at construction is wrapped in a ConnectionResolution, and only the endpoint id comes from the
 * result parameters.
 */
package unnamed;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.nearby.internal.connection.OnConnectionResultParams;

final class ConnectionResultCallback extends BaseCallback {
   final OnConnectionResultParams resultParams;
   final Status status;

   public ConnectionResultCallback(OnConnectionResultParams params, Status status) {
      this.resultParams = params;
      this.status = status;
   }

   @Override
   public final void accept(Object target) {
      ((EndpointCallback)target).onEndpointFound(this.resultParams.endpointId, new ConnectionResolution(this.status));
   }
}
