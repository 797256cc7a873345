/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the boolean-result
 * listener's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BooleanResultListenerProxy extends BinderProxy implements IInterface {
    public BooleanResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IBooleanResultListener");
    }
}
