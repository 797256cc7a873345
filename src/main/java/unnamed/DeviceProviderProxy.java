/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby IDeviceProvider interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class DeviceProviderProxy extends BinderProxy implements IInterface {
    public DeviceProviderProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.IDeviceProvider");
    }
}
