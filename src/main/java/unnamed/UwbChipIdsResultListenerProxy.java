/*
 * Wraps a remote IBinder in a BinderProxy for the UWB IUwbChipIdsResultListener interface, passing
 * that interface's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class UwbChipIdsResultListenerProxy extends BinderProxy implements IInterface {
    public UwbChipIdsResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.uwb.internal.IUwbChipIdsResultListener");
    }
}
