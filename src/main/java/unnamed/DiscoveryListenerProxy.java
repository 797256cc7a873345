/*
 * Wraps an IBinder as a binder proxy tagged with the IDiscoveryListener descriptor.
 */
package unnamed;

import android.os.IBinder;

public final class DiscoveryListenerProxy extends BinderProxy implements DiscoveryListener {
    public DiscoveryListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDiscoveryListener");
    }
}
