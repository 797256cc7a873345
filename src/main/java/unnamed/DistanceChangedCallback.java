/*
 * Holds an endpoint distance-change event meant for a CallbackWrapper target. accept casts the
 * target, which throws ClassCastException for any other type. It then reads the endpoint id,
 * status and ranging data, and invokes no method on the wrapper.
 */
package unnamed;

import com.google.android.gms.nearby.connection.UwbRangingData;
import com.google.android.gms.nearby.internal.connection.OnEndpointDistanceChangedParams;

final class DistanceChangedCallback extends BaseCallback {
   final OnEndpointDistanceChangedParams distanceParams;

   public DistanceChangedCallback(OnEndpointDistanceChangedParams params) {
      this.distanceParams = params;
   }

   @Override
   public final void accept(Object target) {
      CallbackWrapper wrapper = (CallbackWrapper)target;
      OnEndpointDistanceChangedParams params = this.distanceParams;
      String endpointId = params.endpointId;
      int status = params.status;
      UwbRangingData rangingData = params.rangingData;
   }
}
