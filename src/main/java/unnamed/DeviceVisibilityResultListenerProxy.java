/*
 * Wraps a remote IBinder as an IInterface, handing BinderProxy the binder plus the
 * device-visibility result listener's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DeviceVisibilityResultListenerProxy extends BinderProxy implements IInterface {
    public DeviceVisibilityResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IDeviceVisibilityResultListener");
    }
}
