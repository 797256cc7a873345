// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.internal.ITargetConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback ITargetConnectionCallback; a local implementation or {@link TargetConnectionCallbackProxy}. */
public interface ITargetConnectionCallback extends IInterface {
}
