/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IUwbChipInfosResultListener interface,
 * passing that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class UwbChipInfosResultListenerProxy extends BinderProxy implements IInterface {
    public UwbChipInfosResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IUwbChipInfosResultListener");
    }
}
