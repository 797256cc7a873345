/*
 * Turns an endpoint-found event into a Coordinator and passes it, with an endpoint id, to a
 * CallbackWrapper's onEndpointFound2. The choice of id and of the Coordinator's second argument
 * depends on DiscoveryListenerStub.isUnrecognizedEndpoint.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

import com.google.android.gms.nearby.internal.connection.OnEndpointFoundParams;

final class EndpointFoundCallback extends BaseCallback {
   final OnEndpointFoundParams foundParams;

   public EndpointFoundCallback(OnEndpointFoundParams params) {
      this.foundParams = params;
   }

   @Override
   public final void accept(Object target) {
      OnEndpointFoundParams params = this.foundParams;
      CallbackWrapper wrapper = (CallbackWrapper)target;
      if (DiscoveryListenerStub.isUnrecognizedEndpoint(params)) {
         // Unrecognized endpoints are reported under a fixed placeholder id
         String endpointName = params.endpointName;
         BluetoothDevice device = params.bluetoothDevice;
         "__UNRECOGNIZED_BLUETOOTH_DEVICE__".getBytes();
         // For an unrecognized endpoint, the placeholder string is both the Coordinator's second
         // argument and the reported id, and only the name comes from the event.
         Coordinator coordinator = new Coordinator(endpointName, "__UNRECOGNIZED_BLUETOOTH_DEVICE__");
         wrapper.onEndpointFound2("__UNRECOGNIZED_BLUETOOTH_DEVICE__", coordinator);
      } else {
         String endpointId = params.endpointId;
         String endpointName = params.endpointName;
         String serviceId = params.serviceId;
         byte[] endpointInfo = params.endpointInfo;
         // For a recognized endpoint, the event supplies the id, the name and the service id used
         // here.
         Coordinator coordinator = new Coordinator(endpointName, serviceId);
         wrapper.onEndpointFound2(endpointId, coordinator);
      }

   }
}
