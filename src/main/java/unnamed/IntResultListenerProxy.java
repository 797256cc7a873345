/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the int-result
 * listener's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class IntResultListenerProxy extends BinderProxy implements IInterface {
    public IntResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IIntResultListener");
    }
}
