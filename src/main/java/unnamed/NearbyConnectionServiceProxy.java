/*
 * Wraps an IBinder as a binder proxy tagged with the Nearby INearbyConnectionService interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class NearbyConnectionServiceProxy extends BinderProxy implements IInterface {
    public NearbyConnectionServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.internal.connection.INearbyConnectionService");
    }
}
