/*
 * Forwards a connection-initiated event to an EndpointCallback, passing the endpoint id and the
 * event's incoming-connection flag.
 */
package unnamed;

import com.google.android.gms.nearby.internal.connection.OnConnectionInitiatedParams;

final class ConnectionInitiatedCallback extends BaseCallback {
   final OnConnectionInitiatedParams connectionInitiatedParams;

   public ConnectionInitiatedCallback(OnConnectionInitiatedParams params) {
      this.connectionInitiatedParams = params;
   }

   @Override
   public final void accept(Object target) {
      EndpointCallback callback = (EndpointCallback)target;
      OnConnectionInitiatedParams params = this.connectionInitiatedParams;
      // The flag is wrapped in a new BooleanHolder on every accept call, so targets never share a
      // holder.
      callback.onConnectionInitiated(params.endpointId, new BooleanHolder(params.isIncomingConnection));
   }
}
