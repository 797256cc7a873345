/*
 * Reports a connection failure for the stored endpoint id by passing onEndpointFound a
 * ConnectionResolution built from status code 13.
 */
package unnamed;

final class ConnectionErrorCallback extends BaseCallback {
   final String endpointId;

   public ConnectionErrorCallback(String endpointId) {
      this.endpointId = endpointId;
   }

   @Override
   public final void accept(Object target) {
      EndpointCallback callback = (EndpointCallback)target;
      ConnectionResolution result = new ConnectionResolution(ResourceStrings.statusForCode(13));
      callback.onEndpointFound(this.endpointId, result);
   }
}
