// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.wifi.internal.IProvisioneeWifiNetworkConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback IProvisioneeWifiNetworkConnectionCallback; a local implementation or {@link ProvisioneeWifiNetworkConnectionCallbackProxy}. */
public interface IProvisioneeWifiNetworkConnectionCallback extends IInterface {
}
