/*
 * Wraps a binder for the discovery callback interface, passing BinderProxy the binder and that
 * interface's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DiscoveryCallbackProxy2 extends BinderProxy implements IInterface {
    public DiscoveryCallbackProxy2(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.presence.internal.IDiscoveryCallback");
    }
}
