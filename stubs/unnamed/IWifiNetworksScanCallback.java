// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.wifi.internal.IWifiNetworksScanCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback IWifiNetworksScanCallback; a local implementation or {@link WifiNetworksScanCallbackProxy}. */
public interface IWifiNetworksScanCallback extends IInterface {
}
