/*
 * Wraps a remote IBinder as an IInterface, handing BinderProxy the binder plus the
 * device-account-id result listener's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DeviceAccountIdResultListenerProxy extends BinderProxy implements IInterface {
    public DeviceAccountIdResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IDeviceAccountIdResultListener");
    }
}
