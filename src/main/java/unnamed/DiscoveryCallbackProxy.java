/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IDiscoveryCallback interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DiscoveryCallbackProxy extends BinderProxy implements IInterface {
    public DiscoveryCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryCallback");
    }
}
