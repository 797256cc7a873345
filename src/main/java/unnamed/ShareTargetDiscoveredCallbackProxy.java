/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the
 * share-target-discovered callback's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ShareTargetDiscoveredCallbackProxy extends BinderProxy implements IInterface {
    public ShareTargetDiscoveredCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IShareTargetDiscoveredCallback");
    }
}
