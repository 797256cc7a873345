/*
 * Wraps a remote IBinder as an IInterface, handing BinderProxy the binder plus the account-result
 * listener's interface descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AccountResultListenerProxy extends BinderProxy implements IInterface {
    public AccountResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IAccountResultListener");
    }
}
