/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IUwbComplexChannelResultListener interface,
 * passing that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class UwbComplexChannelResultListenerProxy extends BinderProxy implements IInterface {
    public UwbComplexChannelResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IUwbComplexChannelResultListener");
    }
}
