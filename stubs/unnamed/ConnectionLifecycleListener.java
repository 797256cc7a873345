// Stand-in for the Play services binder interface com.google.android.gms.nearby.internal.connection.IConnectionLifecycleListener (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby Connections connection lifecycle listener; its stub and proxy implement it. */
public interface ConnectionLifecycleListener extends IInterface {
}
