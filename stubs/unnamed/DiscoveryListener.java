// Stand-in for the Play services binder interface com.google.android.gms.nearby.internal.connection.IDiscoveryListener (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby Connections discovery listener; DiscoveryListenerStub and DiscoveryListenerProxy implement it. */
public interface DiscoveryListener extends IInterface {
}
