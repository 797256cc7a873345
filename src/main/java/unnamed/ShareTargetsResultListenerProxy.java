/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the share-targets
 * result listener's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ShareTargetsResultListenerProxy extends BinderProxy implements IInterface {
    public ShareTargetsResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IShareTargetsResultListener");
    }
}
