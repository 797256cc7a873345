/*
 * Wraps a remote IBinder as an IInterface, giving BinderProxy the binder plus the string-list
 * result listener's descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class StringListResultListenerProxy extends BinderProxy implements IInterface {
    public StringListResultListenerProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.nearby.sharing.internal.IStringListResultListener");
    }
}
