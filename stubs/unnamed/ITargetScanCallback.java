// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.internal.ITargetScanCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback ITargetScanCallback; a local implementation or {@link TargetScanCallbackProxy}. */
public interface ITargetScanCallback extends IInterface {
}
