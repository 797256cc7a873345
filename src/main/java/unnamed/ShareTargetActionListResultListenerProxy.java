/*
 * Wraps a remote IBinder as an IInterface, handing BinderProxy the binder plus the share-target
 * action-list result listener's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class ShareTargetActionListResultListenerProxy extends BinderProxy implements IInterface {
    public ShareTargetActionListResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IShareTargetActionListResultListener");
    }
}
