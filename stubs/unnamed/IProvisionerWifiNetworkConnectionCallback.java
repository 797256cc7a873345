// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.wifi.internal.IProvisionerWifiNetworkConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback IProvisionerWifiNetworkConnectionCallback; a local implementation or {@link ProvisionerWifiNetworkConnectionCallbackProxy}. */
public interface IProvisionerWifiNetworkConnectionCallback extends IInterface {
}
