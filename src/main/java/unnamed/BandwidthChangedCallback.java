package unnamed;

import com.google.android.gms.nearby.internal.connection.OnBandwidthChangedParams;

/**
 * Bandwidth changes are unpacked but not forwarded. The listener only receives onStop.
 */
final class BandwidthChangedCallback extends BaseCallback {
   final OnBandwidthChangedParams bandwidthParams;

   public BandwidthChangedCallback(OnBandwidthChangedParams params) {
      this.bandwidthParams = params;
   }

   @Override
   public final void accept(Object target) {
      EndpointCallback callback = (EndpointCallback)target;
      OnBandwidthChangedParams params = this.bandwidthParams;
      // None of these locals reach the callback, which gets no arguments.
      String endpointId = params.a_2;
      int bandwidth = params.b;
      int cause = params.l;
      int previousBandwidth = params.c;
      int mediumId = params.h;
      int mediumType = params.i;
      int reason = params.j;
      int status = params.k;
      int errorCode = params.m;
      String endpointName = params.n;
      String serviceId = params.o;
      int timeoutMs = params.p;
      int sequence = params.q;
      callback.onStop();
   }
}
