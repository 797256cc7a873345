/*
 * Wraps a binder for the get-devices callback interface, passing BinderProxy the binder and that
 * interface's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class GetDevicesCallbackProxy extends BinderProxy implements IInterface {
    public GetDevicesCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.presence.internal.IGetDevicesCallback");
    }
}
