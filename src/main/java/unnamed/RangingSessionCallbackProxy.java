/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IRangingSessionCallback interface, passing
 * that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RangingSessionCallbackProxy extends BinderProxy implements IInterface {
    public RangingSessionCallbackProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IRangingSessionCallback");
    }
}
