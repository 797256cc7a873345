/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the string-result
 * listener's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class StringResultListenerProxy extends BinderProxy implements IInterface {
    public StringResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IStringResultListener");
    }
}
