// Stand-in for the Primes performance-monitoring library (outside library, not rebuilt here).
package com.google.android.libraries.performance.primes.transmitter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives a metric snapshot broadcast by a dying process. The snapshot would go on to the metric
 * transmitter's server, a host that cannot be had here, so it is accepted and dropped.
 */
public final class LifeboatReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        intent.getByteArrayExtra("MetricSnapshot");
    }
}
