/*
 * Wraps a binder for the broadcast callback interface, passing BinderProxy the binder and that
 * interface's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BroadcastCallbackProxy extends BinderProxy implements IInterface {
    public BroadcastCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.presence.internal.IBroadcastCallback");
    }
}
