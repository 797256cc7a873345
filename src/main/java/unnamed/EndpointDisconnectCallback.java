/*
 * Reports a lost endpoint by calling onEndpointLost on an EndpointCallback with the stored id.
 */
package unnamed;

final class EndpointDisconnectCallback extends BaseCallback {
   final String endpointId;

   public EndpointDisconnectCallback(String endpointId) {
      this.endpointId = endpointId;
   }

   @Override
   public final void accept(Object target) {
      ((EndpointCallback)target).onEndpointLost(this.endpointId);
   }
}
