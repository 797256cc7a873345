// Stand-in for the Play services binder proxy of the Nearby presence device service (outside library, not rebuilt here).
package unnamed;

import android.os.IBinder;

/** Client side of the Nearby presence device service. */
public final class DeviceServiceProxy extends BinderProxy {
    public DeviceServiceProxy(IBinder binder) {
        super(binder, "com.google.android.gms.nearby.presence.internal.INearbyPresenceService");
    }
}
