// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.internal.IInitiatorConnectionCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback IInitiatorConnectionCallback; a local implementation or {@link InitiatorConnectionCallbackProxy}. */
public interface IInitiatorConnectionCallback extends IInterface {
}
