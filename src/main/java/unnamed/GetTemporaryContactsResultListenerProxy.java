/*
 * Wraps a remote IBinder as an IInterface, handing BinderProxy the binder plus the
 * temporary-contacts result listener's descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class GetTemporaryContactsResultListenerProxy extends BinderProxy implements IInterface {
    public GetTemporaryContactsResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IGetTemporaryContactsResultListener");
    }
}
