/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IUwbAddressResultListener interface, passing
 * that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class UwbAddressResultListenerProxy extends BinderProxy implements IInterface {
    public UwbAddressResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IUwbAddressResultListener");
    }
}
