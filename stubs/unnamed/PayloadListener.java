// Stand-in for the Play services binder interface com.google.android.gms.nearby.internal.connection.IPayloadListener (outside library, not rebuilt here).
package unnamed;

import android.os.IInterface;

/** Nearby Connections payload listener; PayloadListenerStub and PayloadListenerProxy implement it. */
public interface PayloadListener extends IInterface {
}
