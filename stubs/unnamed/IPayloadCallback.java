// Stand-in for the Play services binder interface com.google.android.gms.nearby.setup.internal.IPayloadCallback (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby setup callback IPayloadCallback; a local implementation or {@link PayloadCallbackProxy}. */
public interface IPayloadCallback extends IInterface {
}
