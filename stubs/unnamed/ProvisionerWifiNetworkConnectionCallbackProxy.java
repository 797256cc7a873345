// Stand-in for the Play services binder proxy of com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Remote side of the Nearby setup callback IProvisionerWifiNetworkConnectionCallback. */
public final class ProvisionerWifiNetworkConnectionCallbackProxy extends BinderProxy implements IProvisionerWifiNetworkConnectionCallback {
    public ProvisionerWifiNetworkConnectionCallbackProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback");
    }
}
