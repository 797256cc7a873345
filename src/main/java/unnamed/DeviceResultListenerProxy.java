/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IDeviceResultListener interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DeviceResultListenerProxy extends BinderProxy implements IInterface {
    public DeviceResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDeviceResultListener");
    }
}
