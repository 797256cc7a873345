/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IRangingCapabilitiesResultListener
 * interface, passing that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class RangingCapabilitiesResultListenerProxy extends BinderProxy implements IInterface {
    public RangingCapabilitiesResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IRangingCapabilitiesResultListener");
    }
}
