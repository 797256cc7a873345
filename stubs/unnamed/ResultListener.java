// Stand-in for the Play services binder interface com.google.android.gms.nearby.internal.connection.IResultListener (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby Connections result listener; implemented by the local stub or by {@link ResultListenerProxy}. */
public interface ResultListener extends IInterface {
}
