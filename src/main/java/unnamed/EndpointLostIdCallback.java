/*
 * Takes the endpoint id directly instead of from event parameters and passes it to the static
 * CallbackWrapper.logEndpointLost.
 */
package unnamed;

final class EndpointLostIdCallback extends BaseCallback {
   final String endpointId;

   public EndpointLostIdCallback(String endpointId) {
      this.endpointId = endpointId;
   }

   @Override
   public final void accept(Object target) {
      CallbackWrapper wrapper = (CallbackWrapper)target;
      CallbackWrapper.logEndpointLost(this.endpointId);
   }
}
