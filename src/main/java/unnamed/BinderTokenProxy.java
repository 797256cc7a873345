/*
 * Wraps a remote IBinder as an IInterface, passing BinderProxy the binder-token descriptor string.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class BinderTokenProxy extends BinderProxy implements IInterface {
    public BinderTokenProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IBinderToken");
    }
}
