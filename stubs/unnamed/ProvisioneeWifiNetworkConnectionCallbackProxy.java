// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.wifi.internal.IProvisioneeWifiNetworkConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback IProvisioneeWifiNetworkConnectionCallback. */
public final class ProvisioneeWifiNetworkConnectionCallbackProxy extends BinderProxy implements IProvisioneeWifiNetworkConnectionCallback {
    public ProvisioneeWifiNetworkConnectionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.wifi.internal.IProvisioneeWifiNetworkConnectionCallback");
    }
}
