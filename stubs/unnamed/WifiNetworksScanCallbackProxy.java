// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworksScanCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback IWifiNetworksScanCallback. */
public final class WifiNetworksScanCallbackProxy extends BinderProxy implements IWifiNetworksScanCallback {
    public WifiNetworksScanCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworksScanCallback");
    }
}
